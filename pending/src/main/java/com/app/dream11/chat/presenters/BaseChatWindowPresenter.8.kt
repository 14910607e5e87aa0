package com.app.dream11.chat.presenters

import android.view.MotionEvent
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IAutomaticContestCard
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.models.ChatReactionAlignment
import com.app.dream11.chat.models.MessageLongClickOptions
import com.app.dream11.chat.models.ReactionViewPositionData
import com.app.dream11.chat.models.ReplyMessage
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.model.ErrorModel
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11Pro.R
import common.ChatWindowCallback
import common.ISocialFeature
import common.PopupMenuItem
import common.PopupMenuItemClickListener
import common.TextChecks
import common.ViewEvent
import o.`ActivityResultContracts$PickContact`
import o.Bindable
import o.NonUiContext

abstract class BaseChatWindowPresenter<T : IChattableVM> : NonUiContext<T>(), IChatWindowHandler,
    IMessageHandler,
    PopupMenuItemClickListener, GroupChatSwipeController.IMessageSwipeHandler, DreamRecyclerView.Callback,
    IChatInputBarHandler, ChatWindowCallback, IReactionBottomSheetListener {

    internal var chatChannel: IChatChannel? = null
    internal var isPaginationMessageLoadingInProgress = false

    internal val chatWindowMessagingHelper: ChatWindowMessagingHelper
    private val chatFeature: IChatFeature
    private val socialFeature: ISocialFeature
    private val chatEventHelper: ChatEventHelper
    private val resourceProvider: `ActivityResultContracts$PickContact`

    private var longPressedMessage: ChatMessageVM? = null
    private var user: IChatUser? = null

    /**
     * Double tap does nothing unless reactions are enabled. It then runs the same flow as a long
     * press on the stored message.
     */
    override fun onMessageDoubleTapped(messageVM: ChatMessageVM, event: MotionEvent) {
        if (socialFeature.isReactionEnabled()) {
            longPressedMessage = messageVM
            chatEventHelper.sendMessageDoubleTappedEvent(
                messageId = messageVM.iMessage.messageId,
                customType = messageVM.iMessage.customType,
                senderId = messageVM.iMessage.senderId
            )
            handleLongPress(messageVM, event)
        }
    }

    override fun onMessageLongClicked(messageVM: ChatMessageVM, event: MotionEvent) {
        longPressedMessage = messageVM
        sendMessageLongClickedEvent(messageVM)
        handleLongPress(messageVM, event)
    }

    fun sendMessageLongClickedEvent(messageVM: ChatMessageVM) {
        chatEventHelper.sendMessageLongPressEvent(
            messageId = messageVM.iMessage.messageId,
            customType = messageVM.iMessage.customType,
            senderId = messageVM.iMessage.senderId
        )
    }

    fun handleLongPress(
        messageVM: ChatMessageVM,
        event: MotionEvent
    ) {
        val iMessage = messageVM.iMessage
        val isAutomaticAndAdminNotification =
            iMessage is IAutomaticContestCard || iMessage is IAdminTemplateMessage
        val isRenderedContestCardMessage = iMessage is IContestCardMessage
        val isRenderedTeamShareMessage = iMessage is TeamShareCardMessage
        val isGifImageMessage =
            iMessage is IGifStickerMediaMessage
        // Reply needs a SENT message outside a canned-text one-to-one channel, and either a group
        // channel where the user is not muted or a DM where both sides have joined and the user is
        // not muted. A null channel fails both branches, so no reply. Automatic and admin cards
        // never get it.
        val showReplyOption =
            (!isOneToOneChannelWithCannedText() &&
                iMessage.messageState == ChatMessageState.SENT && ((chatChannel?.let {
                (it.isGroupChannel && !isUserBannedFromSendingMessage())
            }
                ?: false) || (
                if (chatChannel !is IOneToOneChatChannel) {
                    false
                } else {
                    shouldShowReplyForDmMessage(
                        chatChannel as IOneToOneChatChannel
                    )
                }
                ))) && !isAutomaticAndAdminNotification

        // Contest cards, GIFs, automatic or admin cards and canned-text one-to-one channels never
        // offer copy. A team-share card offers it only when its caption is non-null and
        // Bindable.Instrument returns false for it. Any other message offers it only when its text
        // is non-empty.
        val showCopyOption = if (!isOneToOneChannelWithCannedText() && !isRenderedContestCardMessage &&
            !isGifImageMessage && !isAutomaticAndAdminNotification) {
            if (TextChecks.isEmptyText(iMessage.message) || isRenderedTeamShareMessage) {
                if (isRenderedTeamShareMessage) {
                    val teamShareCardMessage = (iMessage as TeamShareCardMessage)
                    var result = false
                    val caption = teamShareCardMessage.teamShareCard?.caption
                    caption?.let { result = !Bindable.Instrument(it) }
                    result
                } else {
                    false
                }
            } else {
                true
            }
        } else {
            false
        }

        // Report is never offered on the user's own messages. In one-to-one channels it also
        // depends on the report flag, and team-share cards use the same caption rule as copy, so a
        // null caption hides it.
        val showReportOption =
            !isRenderedContestCardMessage && !isGifImageMessage && !isAutomaticAndAdminNotification &&
                !messageVM.isSentBySelf && isFeatureFlagEnable() && (
                if (isRenderedTeamShareMessage) {
                    var result = false
                    val teamShareCardMessage = (iMessage as TeamShareCardMessage)
                    val caption = teamShareCardMessage.teamShareCard?.caption
                    caption?.let { result = !Bindable.Instrument(it) } ?: kotlin.run { result = false }
                    result
                } else {
                    true
                })
        // Only team-share cards from others, with team share enabled, can offer this. A missing
        // card or null pre-round-lock value counts as false.
        val showUseTeamOption: Boolean =
            if (isRenderedTeamShareMessage && !messageVM.isSentBySelf && socialFeature.isTeamShareEnabled()) {
                var isPreLock = false
                messageVM.dynamicTeamShareCard?.isPreRoundLock?.get()?.let {
                    isPreLock = it
                }
                isPreLock
            } else {
                false
            }

        // With reactions on, the four flags go to the view as one event (1001) beside the reaction
        // bar. Otherwise they become popup items.
        if (socialFeature.isReactionEnabled()) {
            messageVM.objectAnimator?.cancel()
            messageVM.isMessageHighlight.set(true)
            getChatWindowVM().longPressOption.set(
                ReactionViewPositionData(
                    event,
                    when (messageVM.iMessage) {
                        is IAdminTemplateMessage, is IAutomaticContestCard -> {
                            ChatReactionAlignment.CENTER
                        }
                        else -> {
                            if (messageVM.isSentBySelf) {
                                ChatReactionAlignment.RIGHT
                            } else {
                                ChatReactionAlignment.LEFT
                            }
                        }
                    }
                )
            )
            getChatWindowVM().shouldShowReaction.set(true)
            val options =
                MessageLongClickOptions(showReplyOption, showCopyOption, showReportOption, showUseTeamOption)
            postDataViewEvent(ViewEvent(1001, options))
        } else {
            openLongClickPopUP(
                messageVM,
                showReplyOption,
                showCopyOption,
                showReportOption,
                showUseTeamOption
            )
        }
    }

    private fun openLongClickPopUP(
        messageVM: ChatMessageVM,
        showReplyOption: Boolean,
        showCopyOption: Boolean,
        showReportOption: Boolean,
        showUseTeamOption: Boolean
    ) {
        // The order of adds sets the menu order: reply, use team, copy, report. Reply carries the
        // message VM, the others carry the raw message.
        val list: MutableList<Any> = mutableListOf()

        if (showReplyOption) {
            list.add(
                PopupMenuItem(
                    23,
                    resourceProvider.values(R.string.reply_message, arrayOf()),
                    R.drawable.ic_vector_reply_message,
                    messageVM,
                    this
                )
            )
        }

        if (showUseTeamOption) {
            list.add(
                PopupMenuItem(
                    41,
                    resourceProvider.values(R.string.use_this_team, arrayOf()),
                    R.drawable.ic_use_this_team,
                    messageVM.iMessage,
                    this
                )
            )
        }

        if (showCopyOption) {
            list.add(
                PopupMenuItem(
                    17,
                    resourceProvider.values(R.string.copy_to_clipboard, arrayOf()),
                    R.drawable.ic_vector_copy_message,
                    messageVM.iMessage,
                    this
                )
            )
        }

        if (showReportOption) {
            list.add(
                PopupMenuItem(
                    18,
                    resourceProvider.values(R.string.report_this_message, arrayOf()),
                    R.drawable.ic_vector_report_problem_circle,
                    messageVM.iMessage,
                    this
                )
            )
        }

        // No popup is posted when every option is hidden.
        if (list.isNotEmpty()) {
            postDataViewEvent(ViewEvent(10, list))
        }
    }

    private fun shouldShowReplyForDmMessage(
        chatChannel: IOneToOneChatChannel
    ) = (
        chatChannel.isDM && chatChannel.isOpponentInJoinedState && chatChannel.amInJoinedState &&
            !isUserBannedFromSendingMessage()
        )

    /** This below method if enable, Add Report Menu Item When long Clicked on the Message */
    private fun isFeatureFlagEnable(): Boolean {
        // Only one-to-one channels are gated. Every other channel, including a null one, allows
        // reporting.
        if (chatChannel is IOneToOneChatChannel) {
            return chatFeature.isReportMessageEnableInDM
        }
        return true
    }

    /**
     * A null channel is treated as not muted.
     */
    private fun isUserBannedFromSendingMessage() = chatChannel?.isUserMuted ?: false

    /**
     *  Scrolls to the replied message and highlights it, loading its page first when it is not in the list
     */
    override fun onReplyMessageClicked(
        messageType: String,
        replyMessage: ReplyMessage
    ) {
        hideUnreadCountText()
        val pair =
            chatWindowMessagingHelper.getMessageIndex(getChatWindowVM().messages, replyMessage.createdAt)
        // -1 means the parent is not in the loaded list. A fetch starts only when no pagination
        // load is running. The click event is tracked in every case.
        if (pair.first != -1) {
            scrollToPosition(pair.first)
            pair.second?.setMessageHighLightNeeded(true)
        } else if (!isPaginationMessageLoadingInProgress) {
//          API CALL FOR MESSAGE
            fetchParentMessagePageAndHighlight(getChatWindowVM(), replyMessage.createdAt)
        }
        chatEventHelper.trackParentMessageClickedEvent(messageType, replyMessage)
    }

    fun fetchParentMessagePageAndHighlight(
        chatWindowVM: BaseChatWindowVM,
        createdAt: Long
    ) {
        // With no channel, nothing is fetched and no loader is shown.
        val chatChannel = this.chatChannel ?: return

        // Load the page around the parent message, then scroll to and highlight it
        chatWindowMessagingHelper.fetchPreviousNextAndSpecifiedMessage(
            chatChannel,
            createdAt,
            this as IMessageHandler,
            user?.userId ?: "",
            resourceProvider,
            socialFeature.getMessageFetchConfig()
        ).Instrument {
            // The in-progress flag and top loader are raised when the fetch starts. Both of the
            // next two callbacks lower them, so later reply clicks can fetch again.
            isPaginationMessageLoadingInProgress = true
            chatWindowVM.topPaginationVM.setLoading(true)
            postDataViewEvent(ViewEvent(26, null))
        }
            .valueOf {
                isPaginationMessageLoadingInProgress = false
                chatWindowVM.topPaginationVM.setLoading(false)
            }
            .values {
                isPaginationMessageLoadingInProgress = false
                chatWindowVM.topPaginationVM.setLoading(false)
            }
            .valueOf({
                // The index is looked up again in the refreshed list. If the parent is still
                // absent, nothing scrolls or highlights.
                val pair = chatWindowMessagingHelper.getMessageIndex(chatWindowVM.messages, createdAt)
                if (pair.first != -1) {
                    scrollToPosition(pair.first)
                    pair.second?.setMessageHighLightNeeded(true)
                }
            }, {
                onMessageLoadFailure(it)
            })
    }

    internal fun scrollToPosition(position: Int) {
        postDataViewEvent(ViewEvent(21, position))
    }

    fun onMessageLoadFailure(throwable: Throwable) {
        if (throwable is ErrorModel) {
            val error = throwable.error
            // Only request-failed and ack-timeout errors show the server's message. The codes are
            // compared as strings because the error code is text. Every other failure, including
            // non-ErrorModel throwables, shows the generic string.
            if (error.code == chatFeature.requestFailedErrorCode.toString() ||
                error.code == chatFeature.ackTimeoutErrorCode.toString()
            ) {
                postError(throwable.error.message)
                return
            }
        }
        postError(resourceProvider.values(R.string.something_went_wrong, arrayOf()))
    }
}
