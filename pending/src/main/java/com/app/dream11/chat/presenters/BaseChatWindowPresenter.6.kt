package com.app.dream11.chat.presenters

import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.CreatePrivateContestFlowState
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType
import com.app.dream11.chat.matchpicker.flowstate.MatchPickerFlowState
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.chat.viewmodels.UrlPreviewVM
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.model.FlowState
import com.app.dream11.teampreviewnew.flowstates.SharedTeamPreviewFlowState
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11.utils.FlowStates
import fonts.BaseUiPresenter
import fonts.ChatDataEvent
import fonts.ChatMenuHandler
import fonts.ContestTypeListener
import fonts.ResourceProvider
import fonts.LinkPreviewFeature
import o.`PathInterpolatorCompat$Api21Impl`
import o.`WindowInsetsControllerCompat$Impl30$1`
import o.onControllableInsetsChanged
import java.util.HashMap

abstract class BaseChatWindowPresenter<T : IChattableVM> : BaseUiPresenter<T>(),
    IChatWindowHandler,
    IMessageHandler,
    IChatInputBarHandler,
    ContestTypeListener,
    IReactionBottomSheetListener,
    ChatMenuHandler, GroupChatSwipeController.IMessageSwipeHandler, DreamRecyclerView.ScrollHandler {

    override fun onLinkClicked(url: String) {
        openScreenUsingDeeplink(url)
    }

    // Resolves the link to a flow state and routes it to the matching screen
    private fun openScreenUsingDeeplink(
        url: String,
        source: String? = null
    ) {
        compositeDisposable.InstrumentAction(
            getFlowStateForUrl(url)
                .`$values`(`PathInterpolatorCompat$Api21Impl`.InstrumentAction())
                .Instrument {
                    chatEventHelper.sendUrlClickEvent(
                        url,
                        isGroupChannel = flowState.flowState.string.equals("GROUP_CHAT", ignoreCase = true),
                        eventSource = flowState.flowState.string.lowercase()
                    )
                }
                .valueOf(onControllableInsetsChanged.values())
                .InstrumentAction {
                    // The checks run in order and each handled case returns early, so a later
                    // branch never sees a flow state claimed above.
                    if (it.flowState == FlowStates.APP_UPDATE) {
                        onAppUpdateRequested()
                        return@InstrumentAction
                    }

                    if (it is CreatePrivateContestFlowState) {
                        // Contest deep links are honoured only for the channel being viewed and
                        // only before the match starts. Anything else shows an error instead of
                        // navigating.
                        if (it.channelUrl == chatChannel?.getChannelUrl()) {
                            when (it.matchStatus) {
                                MatchStatus.NOT_STARTED, MatchStatus.UP_COMING -> {
                                    it.putExtra(
                                        "source",
                                        "group_chat_system_msg"
                                    )
                                    postDataViewEvent(
                                        ChatNavigationEvent(
                                            8,
                                            it
                                        )
                                    )
                                }
                                else -> {
                                    postError(resourceProvider.getString(R.string.error_create_contest_system_msg))
                                }
                            }

                        } else {
                            postError(resourceProvider.getString(R.string.error_create_match_deeplink))
                        }
                        return@InstrumentAction
                    }
                    if (it is SharedTeamPreviewFlowState) {
                        openSharedTeamPreview(it)
                        return@InstrumentAction
                    }
                    if (it.flowState == FlowStates.WEBVIEW) {
                        postDataViewEvent(
                            ChatNavigationEvent(
                                14,
                                it
                            )
                        )
                        return@InstrumentAction
                    }
                    if (it.flowState == FlowStates.GROUP_INVITE) {
                        postDataViewEvent(
                            ChatNavigationEvent(
                                13,
                                it
                            )
                        )
                        return@InstrumentAction
                    }
                    if (it.flowState == FlowStates.ADD_PARTICIPANTS_LANDING_SCREEN) {
                        // Marks this navigation as coming from a chat link rather than an external
                        // deep link.
                        it.putExtra("is_deep_link", false)
                        postDataViewEvent(
                            ChatNavigationEvent(
                                3,
                                it
                            )
                        )
                        return@InstrumentAction
                    }

                    // Only flows that get past the early returns receive a "source" extra. An
                    // explicit source wins over the one derived from flowState.
                    it.putExtra("source", source ?: flowState.flowState.string.lowercase())
                    if (it.flowState == FlowStates.INVITE) {
                        it.putExtra("channel_url", chatChannel?.getChannelUrl())
                        postDataViewEvent(
                            ChatNavigationEvent(
                                2,
                                it
                            )
                        )
                    }
                    if (it.flowState == FlowStates.GROUP_SHARE) {
                        chatEventHelper.sendGroupShareEvent(
                            source ?: flowState.flowState.string.lowercase()
                        )
                        postDataViewEvent(
                            ChatNavigationEvent(
                                2,
                                it
                            )
                        )
                    } else {
                        // Every flow state other than GROUP_SHARE that reaches this point posts
                        // event 205 with the raw url.
                        postDataViewEvent(
                            ChatDataEvent(
                                205,
                                url
                            )
                        )
                    }
                }
        )
    }
}
