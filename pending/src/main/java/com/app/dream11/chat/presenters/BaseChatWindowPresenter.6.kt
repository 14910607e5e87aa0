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

    val messageMap = HashMap<Long, Long>()
    protected val chatEventHelper: ChatEventHelper = ChatEventHelper()
    protected val resourceProvider: ResourceProvider = ResourceProvider.instance
    var chatChannel: IChatChannel? = null
    var isTopPaginationEnable = true
    var isLastPageInMemory = false
    var isPaginationMessageLoadingInProgress = false

    private var currentUrl: String? = null

    private val linkPreviewFeature: LinkPreviewFeature = LinkPreviewFeature.instance
    private var urlPreviewDisposable: `WindowInsetsControllerCompat$Impl30$1`? = null

    fun onInitialLoadMessageSuccess(
        messages: List<ChatMessageVM>
    ) {
        isLastPageInMemory = true
        isPaginationMessageLoadingInProgress = false
        markMessagesAsRead()
        // The list and messageMap are cleared before adding, so an initial load replaces any
        // earlier content instead of appending to it.
        chatWindowVM.clearMessages()
        messageMap.clear()
        addListOfMessages(messages, ListDirection.INITIAL, chatWindowVM, true)
        // A full page means older messages may exist above. With a page size of 30, 30 results
        // keep top pagination on and 12 turn it off. A null channel makes the comparison false,
        // which disables it.
        isTopPaginationEnable = messages.size == chatChannel?.getMessageResultPageSize()
        updateScrollBottomButtonVisibility(false)
        if (chatWindowVM.getMessages().isNotEmpty()) {
            // Posted only when the load left messages to show. An empty first page does not raise
            // this event.
            postDataViewEvent(ChatDataEvent(3, true))
        }
    }

    // Loads a preview of the given link and shows it in the input bar
    fun manageUrlData(url: String, chatWindowVM: BaseChatWindowVM) {
        val scheduler = linkPreviewFeature.fetchPreview(url).run {
            this.`$values`(`PathInterpolatorCompat$Api21Impl`.InstrumentAction())
                .valueOf(`PathInterpolatorCompat$Api21Impl`.InstrumentAction())
        }
        // currentUrl is set only after a preview arrives, so it always matches the preview that is
        // shown. A failure goes through resetUrlData instead.
        urlPreviewDisposable = scheduler.valueOf(
            { urlPreviewResponse ->
                currentUrl = url
                chatInpurbarVM.currentUrlPreview.set(
                    UrlPreviewVM(urlPreviewResponse, null)
                )
            }, {
                resetUrlData()
                it.printStackTrace()
            }
        )
    }

    fun hideUnreadCountText() {
        chatWindowVM.setUnreadCountString(null)
    }

    override fun onLinkClicked(url: String) {
        openScreenUsingDeeplink(url)
    }

    override fun onCreateContestClick() {
        postDataViewEvent(ChatDataEvent(31, null))
        chatInpurbarVM.currentUrlPreview.set(null)
        val source =
            if (getAutomaticContestHelper().isGroupChannel(chatChannel) == true) "group_chat" else "dm_chat"
        val showGlEntryPoint = chatChannel?.let {
            isGroupLeaderBoardEnable(it.getParticipantCount())
        }
        // showGlEntryPoint is null without a channel, so the popup needs both a channel that
        // allows it and the feature check.
        if (shouldShowGlEntryPoint() && showGlEntryPoint == true) {
            chatEventHelper.trackCreateContestButtonTappedEvent(
                source,
                getAutomaticContestHelper().isGroupAdmin(chatChannel)
            )
            val createContestTypePopUpItems =
                getAutomaticContestHelper().showContestTypePopup(resourceProvider, this, shouldShowNewTag())
            postDataViewEvent(
                ChatDataEvent(
                    37,
                    createContestTypePopUpItems
                )
            )
        } else {
            chatEventHelper.trackCreateContestButtonTappedEvent(
                source,
                null
            )
            // Here the admin flag is sent as null because no contest type choice is offered.
            startCreateContestFlow()
        }
    }

    private fun startCreateContestFlow() {
        var _limitParticipants: Int? = null
        lateinit var _title: String
        lateinit var contestCreatedPageSource: String
        // Nothing is posted when there is no channel. The lateinit locals are assigned in both
        // branches before they are read.
        chatChannel?.let {
            if (it.isGroupChannel()) {
                contestCreatedPageSource = "group_chat_window"
                _title = resourceProvider.getString(R.string.title_create_contest_for_small_group)
                _limitParticipants = null
            } else {
                contestCreatedPageSource = "dm_chat_window"
                _title = resourceProvider.getString(R.string.title_create_contest_for_dm)
                // A direct chat caps the contest at two participants, while groups pass no limit.
                _limitParticipants = 2
            }
            val _source =
                if (it.isGroupChannel()) ContestCreationType.GROUP_CHAT else ContestCreationType.DM_CHAT
            val flowState: FlowState = MatchPickerFlowState(
                screenName = contestCreatedPageSource,
                channelUrl = chatChannel?.getChannelUrl() ?: "",
                title = _title,
                limitParticipants = _limitParticipants,
                subtitle = getFormattedContestName(),
                null,
                null,
                source = _source
            )
            postDataViewEvent(
                ChatNavigationEvent(
                    6,
                    flowState
                )
            )
        }
    }

    open fun getFormattedContestName(): String? {
        // Returns null when there is no channel or no name, so no subtitle is sent.
        return chatChannel?.getChannelName()?.let { getSanitizedString(it) }
    }

    fun getSanitizedString(contestName: String): String {
        // Keeps only ASCII letters, digits and spaces. "Sam's Gang #1!" becomes "Sams Gang 1", and
        // accented letters are dropped too.
        return contestName.replace("[^A-Za-z0-9 ]".toRegex(), "")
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
