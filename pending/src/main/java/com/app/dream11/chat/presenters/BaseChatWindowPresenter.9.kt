package com.app.dream11.chat.presenters

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardModel
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.serialize
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.chat.viewmodels.ReplyToMessageVM
import com.app.dream11.core.service.graphql.api.Social.CanCreateRecurringContestsQuery
import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.FlowState
import com.app.dream11.teamselection.CreateTeamFlowState
import com.app.dream11.ui.DreamRecyclerView
import com.garmeza.feature.react.ReactRoute
import common.BasePresenter
import common.DataViewEvent
import common.FlowIdProvider
import common.IChatActionHandler
import common.IPopupMenuListener
import common.IResourceProvider
import common.ISocialFeature
import common.PopupMenuItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// Presenter for the chat window: sending images, leaderboard and contest flows,
// report handling, popup menu routing and message copy or reply.
abstract class BaseChatWindowPresenter<T : IChattableVM>(
        private val chatFeature: IChatFeature,
        protected val socialFeature: ISocialFeature,
        protected val resourceProvider: IResourceProvider,
        private val chatEventHelper: ChatEventHelper
) : BasePresenter<T>(), IChatWindowHandler, IMessageHandler, IChatActionHandler,
        GroupChatSwipeController.IMessageSwipeHandler, DreamRecyclerView.Listener, IChatInputBarHandler, IPopupMenuListener, IReactionBottomSheetListener {
    var chatChannel: IChatChannel? = null
    private var user: IChatUser? = null


    /**
     * Clears the typed text before any check, so the input bar empties even when the send is
     * refused.
     */
    open fun sendImageMessageToGroup(filePath: String, displayName: String?) {
        chatInpurbarVM.setTypedText("")
        // With no channel, no user or no connection, nothing is sent: the compressed file is
        // deleted here because no subscription exists to delete it on dispose.
        if (chatChannel == null || user == null || chatFeature.isConnected().not()) {
            chatFeature.deleteCompressedFile(filePath)
            postError(resourceProvider.getString(2131887735, arrayOf()))
            return
        }
        chatChannel?.sendTypingEvent(false)
        // A non-null serialized reply target makes this an image reply; its metadata tag must
        // agree with whether a reply payload is passed.
        val currentMessageId = (chatInpurbarVM.getCurrentReplyToMessage().get() as ReplyToMessageVM?)?.getReplyToMessage()?.serialize()
        val imageMetaData = if (currentMessageId != null) "FILE_IMAGE_REPLY_MESSAGE" else "FILE_IMAGE"
        // Initial messages are loaded before the image is sent, because the send is chained after
        // that load with flatMap.
        chatChannel?.let { chatChannel ->
            compositeDisposable.add(loadInitialMessagesObservable(chatChannel)
                    .flatMap { chatChannel.sendImageMessage(filePath, displayName, imageMetaData, currentMessageId) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnDispose { chatFeature.deleteCompressedFile(filePath) }
                    .subscribe({ openGraphResponse ->
                        handleMessageSentResponse(openGraphResponse)
                    }, {
                        // The full error state is shown only when no messages are on screen, so a
                        // failed send does not hide an existing conversation.
                        chatWindowVM.shouldShowErrorState.set(chatWindowVM.messages.isEmpty())
                    }))
        }
    }

    /**
     * A null channel gives false; being an operator counts only in a group channel.
     */
    fun isCurrentUserAdmin() = chatChannel?.isGroupChannel() == true && chatChannel?.isUserOperator() == true

    fun onStartGroupLeaderboardClick() {
        showHideProgressBar(true)
        chatChannel?.let { chatChannel ->
            val chatChannelUrl = chatChannel.getChannelUrl() ?: return
            compositeDisposable.add(socialFeature.canCreateRecurringContests(chatChannelUrl)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { throwable ->
                        showHideProgressBar(false)
                        postError(socialFeature.mapError(throwable))
                    }
                    .subscribe { it: CanCreateRecurringContestsQuery.Data ->
                        showHideProgressBar(false)
                        // Only users allowed to create recurring contests get past this check;
                        // everyone else gets the error message.
                        if (it.getCanCreateRecurringContests()) {
                            // The info screen marks the first run done, so later clicks go
                            // straight to the tour picker.
                            if (socialFeature.isFirstRun()) {
                                startAutomaticContestInfo()
                            } else {
                                startTourPicker()
                            }

                        } else {
                            postError(this@BaseChatWindowPresenter.resourceProvider.getString(2131887447, emptyArray()))
                        }
                    })
        }
    }

    override fun onPopupItemClick(popupMenu: PopupMenuItem) {
        // Event 11 is posted for every item click before dispatch, including types no branch
        // handles.
        postDataViewEvent(DataViewEvent(11, null))
        when (popupMenu.type) {
            17 -> copyMessage(popupMenu.data as IMessage)
            18 -> showReportMessageAlert(popupMenu.data as IMessage)
            // Uses a safe cast, so data that is not a ChatMessageVM is ignored. The hard casts in
            // the other branches throw on a type mismatch.
            23 -> {
                (popupMenu.data as? ChatMessageVM)?.run {
                    setMessageReply(this, "long_press")
                }
            }
            41 -> onGetSharedTeamClicked(popupMenu.data as TeamShareCardMessage, "long_press")
            35 -> onStartGroupLeaderboardClick()
            36 -> {
                chatEventHelper.trackCreateContestTypeSelected(this.chatChannel?.getChannelUrl(), "singleContest", CHAT_SOURCE)
                startCreateContestFlow()
            }

        }
    }

    // Opens team creation for the match of a shared team card
    private fun openTeamCreate(model: TeamShareCardModel) {
        val flowId = FlowIdProvider.createFlowId()
        val isGroupChat = chatChannel?.isGroupChannel() == true
        // Group chats use the shared group source, while direct chats use separate chat and flow
        // source names.
        val chatSource = if (isGroupChat) CHAT_SOURCE else "chat_window"
        val source = if (isGroupChat) CHAT_SOURCE else "dm_chat_window"
        val route = if (isGroupChat) ReactRoute.GroupChatWindow else ReactRoute.DMChatWindow
        val state: FlowState = CreateTeamFlowState(
                model.match.site,
                model.match.tour.id.toInt(),
                model.match.id,
                contestId = -1,
                source = source,
                entryPoint = AppConstants.SHARED_TEAM_ENTRY_POINT,
                isEditMode = false,
                sharedTeamId = model.id,
                flowId = flowId,
                chatSource = chatSource,
                reactRoute = route
        )
        postDataViewEvent(ChatNavigationEvent(12, state))
    }

    fun trackReportCategorySelectedEvent(message: IMessage, reason: String) {
        val isAdmin = isCurrentUserAdmin()
        chatEventHelper.trackReportCategorySelectedEvent(message, reason, isAdmin)
    }

    fun showReportMessageAlert(message: IMessage) {
        postDataViewEvent(DataViewEvent(19, message))
        chatEventHelper.messageReportInitiatedEvent(message, isCurrentUserAdmin(), getChatSource())
    }

    fun reportAbuseMessage(message: IMessage, tag: Int, reportReasonCategory: String, reason: String) {
        // A missing or non-numeric sender id is sent as 0, and a missing channel URL is sent as an
        // empty string.
        compositeDisposable.add(chatFeature.reportAbuseMessage(message.getSenderId()?.toIntOrNull() ?: 0, tag, reason,
                reportReasonCategory, chatChannel?.getChannelUrl() ?: "", message.getMessageId().toString())
                .doOnSubscribe {
                    // The progress bar is shown on subscribe and hidden on the first result or an
                    // error.
                    showHideProgressBar(true)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    showHideProgressBar(false)
                }
                .doOnNext {
                    showHideProgressBar(false)
                }
                .subscribe({
                    // A success message is posted only when the response carries one.
                    it.data?.getReportMessage()?.getMessage()?.let(this::postSuccessMessage)
                }, { throwable ->
                    postError(linkPreviewFeature.mapError(throwable))
                }))
        // Tracked as soon as the request is subscribed, before the server has answered, so it is
        // logged even if the report fails.
        chatEventHelper.trackMessageReportedEvent(message, reportReasonCategory, isCurrentUserAdmin())
    }

    private fun startTourPicker() {
        postDataViewEvent(DataViewEvent(39, this.chatChannel?.getChannelUrl() ?: ""))
        chatEventHelper.trackCreateContestTypeSelected(this.chatChannel?.getChannelUrl(), "automaticContest", CHAT_SOURCE)
    }

    private fun startAutomaticContestInfo() {
        socialFeature.markFirstRunDone()
        postDataViewEvent(DataViewEvent(38, this.chatChannel?.getChannelUrl() ?: ""))
        chatEventHelper.trackCreateContestTypeSelected(this.chatChannel?.getChannelUrl(), "automaticContest", CHAT_SOURCE)
    }

    fun copyMessage(iMessage: IMessage) {
        // A message with null text copies an empty string.
        chatFeature.copyGroupInfo(iMessage.getMessage() ?: "")
        chatEventHelper.sendMesageCopiedEvent(iMessage)
    }

    override fun onMessageSwiped(message: ChatMessageVM) {
        setMessageReply(message,"swipe")
    }


    companion object {
        private const val CHAT_SOURCE = "group_chat_window"
    }
}
