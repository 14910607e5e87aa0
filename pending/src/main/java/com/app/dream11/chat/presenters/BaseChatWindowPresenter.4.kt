package com.app.dream11.chat.presenters

import android.os.Build
import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.models.GifStickerMediaMessage
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.reaction.ChatReactionItemVM
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.sendbird.ChatChannelMessageEvent
import com.app.dream11.chat.sendbird.MessageEvent
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.core.service.PermissionEnum
import com.app.dream11.model.ErrorModel
import com.app.dream11.ui.DreamRecyclerView
import common.BaseFlowPresenter
import common.CountFormatter
import common.DataViewEvent
import common.ITextButtonHandler
import common.IMenuHandler
import common.ReactionOption
import common.ResourceProvider
import common.SocialFeature
import common.TextHelper
import common.UrlHelper
import o.`WindowInsetsControllerCompat$Impl30$1`
import java.util.HashMap

abstract class BaseChatWindowPresenter<T : IChattableVM>(
    private val chatFeature: IChatFeature,
    private val socialFeature: SocialFeature,
    protected val resourceProvider: ResourceProvider,
    private val chatEventHelper: ChatEventHelper,
    private val chatWindowMessagingHelper: ChatWindowMessagingHelper
) : BaseFlowPresenter<T>(),
        IChatWindowHandler,
        IMessageHandler,
        ITextButtonHandler,
        GroupChatSwipeController.IMessageSwipeHandler,
        DreamRecyclerView.Listener,
        IChatInputBarHandler,
        IMenuHandler,
        IReactionBottomSheetListener {

    var chatChannel: IChatChannel? = null
    private var user: IChatUser? = null
    private var urlPreviewDisposable: `WindowInsetsControllerCompat$Impl30$1`? = null
    private var channelEventDisposable: `WindowInsetsControllerCompat$Impl30$1`? = null
    private var longPressedMessage: ChatMessageVM? = null

    private var numberOfMessagesSent: Int = 0
    private var currentUrl: String? = null

    private val pendingMessageVMMap = HashMap<String, ChatMessageVM>()


    /**
     * The message list is updated first. The sent count and analytics follow only for
     * MESSAGE_SENT, and error tracking only for ERROR with a non-null error.
     */
    private fun handleMessageSentResponse(channelResponse: ChatChannelMessageEvent) {
        handleMessageSentEvent(channelResponse)
        if (channelResponse.event == MessageEvent.MESSAGE_SENT) {
            numberOfMessagesSent++
            // fired when a new message is sent.
            var msgType = channelResponse.message?.customType ?: ""
            var msgSubType = ""
            channelResponse.message?.let {
                if (it is GifStickerMediaMessage) {
                    // GIF and sticker messages always report this fixed type, overriding
                    // customType, and give their media type as the subtype.
                    msgType = "GIF_STICKER_MESSAGE"
                    msgSubType = it.mediaType
                }
            }
            // Text length falls back to 0 when the message has no text. The contest id is null
            // unless the message is a contest card.
            chatEventHelper.sendMessageSentEvent(channelResponse.message?.messageId,
                msgType,
                channelResponse.message?.message?.length ?: 0,
                UrlHelper.extract(channelResponse.message?.message ?: ""),
                channelResponse.message?.parentMessage,
                msgSubType,
                getContestChatType(),
                getSourceNameFromFlowState(),
                (channelResponse.message as? IContestCardMessage)?.contestCard?.match?.contestCardMetaInfo?.id)
        }
        // This runs for every event, including PENDING and ERROR, so the reply preview clears as
        // soon as sending starts.
        chatInpurbarVM.resetReplyMessage()
        if (channelResponse.event == MessageEvent.ERROR && channelResponse.error != null) {
            val error: ErrorModel = channelResponse.error
            when {
                // The moderation case is matched on the exact server message text, not a code. Any
                // other error whose code is not "800180" counts as an upload failure, so an
                // "800180" error records neither event.
                error.error.message == "Your image was detected as spam and removed. Please upload another image." -> chatEventHelper.trackChatImageModeratedEvent(
                    getSourceFromFlowState()
                )
                error.error.code != "800180" -> chatEventHelper.trackChatImageUploadFailedEvent(
                    getSourceFromFlowState()
                )
            }
            // Codes are compared as strings, so the flood protection code is converted first. That
            // error is never shown to the user, but it is still reported below.
            if (error.error.code != chatFeature.getFloodProtectionErrorCode().toString())
                postError(error.error.msgText)

            // The chat URL is null when the flow state is not a BaseChatFlowState.
            chatEventHelper.sendMessageSendingFailedEvent(channelResponse.error, (flowState as? BaseChatFlowState)?.chatUrl)
        }
    }

    /**
     * Outside the two chat flow states this falls back to the nested flow state's text, or an
     * empty string.
     */
    fun getSourceNameFromFlowState(): String = when (flowState) {
        is OneToOneChatFlowState -> (flowState as BaseChatFlowState).screenOpenedFrom
        is GroupChatFlowState -> (flowState as BaseChatFlowState).screenOpenedFrom
        else -> {
            (flowState?.flowState)?.toString() ?: ""
        }
    }

    /**
     * "none" is reported when the flow state is neither chat flow.
     */
    private fun getContestChatType(): String = when (flowState) {
        is OneToOneChatFlowState -> (flowState as OneToOneChatFlowState).contestChatType
        is GroupChatFlowState -> (flowState as GroupChatFlowState).contestChatType
        else -> "none"
    }

    private fun handleMessageSentEvent(channelEvent: ChatChannelMessageEvent) {
        channelEvent.message?.let {
            when (channelEvent.event) {
                MessageEvent.PENDING -> {
                    //message is pending
                    val vm =
                        chatWindowMessagingHelper.getMessageVM(it, this, resourceProvider, user?.userId ?: "")
                    // The state is set before the view model is added, so the row first appears as
                    // pending.
                    vm.messageState.set(ChatMessageState.PENDING)
                    // Entries are keyed by localId, so a second PENDING event with the same
                    // localId replaces the earlier view model.
                    pendingMessageVMMap[it.localId] = vm
                    addListOfMessages(listOf(vm), ListDirection.BOTTOM, chatWindowVM, true)
                }
                MessageEvent.MESSAGE_SENT -> {
                    onMessageSent(it)
                }
                MessageEvent.ERROR -> {
                    onMessageSentError(it)
                }
            }
        }
    }

    private fun scrollToBottom() {
        postDataViewEvent(DataViewEvent(1, true))
    }

    private fun scrollToBottom(messagePosition: Int = 0) {
        postDataViewEvent(DataViewEvent(1, messagePosition))
    }

    fun updateUnreadCount(chatChannel: IChatChannel, pageVM: BaseChatWindowVM) {
        val unreadChatCount = chatChannel.unreadMessageCount
        // A zero or negative count clears the label. For example, 3 selects the plural form for 3
        // and inserts the formatted "3".
        if (unreadChatCount > 0) {
            val unreadCountString = CountFormatter.format(unreadChatCount)
            val unreadCountText =
                resourceProvider.getQuantityString(R.plurals.msg_unread_messages, unreadChatCount, unreadCountString)
            pageVM.unreadCountString = unreadCountText
        } else {
            pageVM.unreadCountString = ""
        }
    }

    fun markMessagesAsRead() {
        chatChannel?.markMessagesAsRead()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The disconnect is skipped when Sendbird is not initialised. Saving unsent messages and
        // the disposals always run.
        if (socialFeature.isSendbirdInitialised()) {
            chatFeature.disconnectChat()
            chatChannel?.destroyChannel()
        }

        saveUnsentMessagesIfAny()
        numberOfMessagesSent = 0
        chatCompositeDisposable.Instrument()
        chatCompositeDisposable.dispose()
        urlPreviewDisposable?.dispose()
        channelEventDisposable?.dispose()
    }

    override fun onUserMessageTyping(message: CharSequence) {
        if (!TextHelper.isEmpty(message)) {
            val url = UrlHelper.extract(message.toString())
            // Re-typing around an unchanged URL keeps the current preview. A new preview is
            // fetched only when no reply is being composed.
            if (url != null && url != currentUrl) {
                resetUrlData()
                if (chatInpurbarVM.currentReplyToMessage.get() == null)
                    manageUrlData(url, chatWindowVM)
            } else if (url == null) {
                resetUrlData()
            }
            chatChannel?.sendTypingEvent(true)
        } else {
            chatChannel?.sendTypingEvent(false)
            resetUrlData()
        }
    }

    override fun onAddImageClick() {
        chatEventHelper.trackImageUploadInitiatedEvent(getSourceFromFlowState())
        // On Android 11 and above the picker opens without a storage permission request. Below
        // that, it opens only after the permission succeeds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            postDataViewEvent(DataViewEvent(2, null))
        } else {
            compositeDisposable.InstrumentAction(
                chatFeature.requestStoragePermission().InstrumentAction {
                    if (it == PermissionEnum.SUCCESS) {
                        postDataViewEvent(DataViewEvent(2, null))
                    } else {
                        this.postError(resourceProvider.getString(R.string.chat_no_permission_for_image))
                    }
                })
        }
    }

    override fun onRetryClick() {
        chatWindowVM.shouldShowErrorState.set(false)
        // A missing channel means it was never created, so the channel is rebuilt instead of
        // reloading messages.
        chatChannel?.let { _channel ->
            showHideProgressBar(true)
            loadInitialMessages(_channel, chatWindowVM)
        } ?: run {
            //if chatChannel is null, it means we need to create channel before
            refreshChannel()
        }
    }

    override fun onReactionOverlayDismissed(isPositiveButtonClicked: Boolean) {
        postDataViewEvent(DataViewEvent(1002, isPositiveButtonClicked))
    }

    fun sendReactionOverlayDismissedEvent() {
        chatEventHelper.sendReactionMenuDismissedEvent()
    }

    override fun onReactionSelected(reaction: ReactionOption) {
        longPressedMessage?.let { message ->
            val selectedReaction: ChatReactionItemVM? =
                message.reactions.reactions.firstOrNull { reactionVM ->
                    (reactionVM.reaction.get())?.key == reaction.key
                }

            // If the reaction selected is already added by user, ignore the action performed.
            if (selectedReaction?.isSelfReaction?.get() == true) {
                // This is a non-local return out of onReactionSelected, so reselecting the user's
                // own reaction sends no event and changes nothing.
                return
            }
            sendChatReactionSelectedEvent(message, reaction)
            checkForReactionAddOrUpdate(message, reaction, "chat_reaction_menu")
        }
    }

    fun sendChatReactionSelectedEvent(vm: ChatMessageVM, reaction: ReactionOption) {
        chatEventHelper.sendChatReactionSelectedEvent(vm.iMessage.messageId, vm.iMessage.customType,
            vm.iMessage.senderId, reaction.key)
    }

    fun checkForReactionAddOrUpdate(vm: ChatMessageVM, reaction: ReactionOption, source: String) {
        // The user's first existing reaction on the message is replaced with the new key. A new
        // reaction is added only when the user has none.
        vm.reactions.reactions.firstOrNull { it.isSelfReaction.get() }?.reaction?.get()?.let {
            updateExistingReaction(vm, it.key, reaction.key, source)
        } ?: addNewReaction(vm, reaction.key, source)
    }
}
