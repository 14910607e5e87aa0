package com.app.dream11.chat.presenters

import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.interfaces.IMessage
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.models.ChatMessageState
import com.app.dream11.chat.models.FileMessage
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.models.serialize
import com.app.dream11.chat.reaction.ChatReactionData
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.ui.DreamRecyclerView
import o.AndroidSchedulers
import o.BasePresenter
import o.ChatWindowActionListener
import o.ChatWindowEventListener
import o.DateUtils
import o.Disposable
import o.Observable
import o.Schedulers
import o.SocialFeature
import o.UrlPreview

// This excerpt is part of the presenter that drives the chat window. It covers channel
// event subscription, message sent handling, message list updates, connection events,
// reaction refresh, the initial message load and text message sending. Members used here
// and declared elsewhere:
//   private val chatCompositeDisposable: CompositeDisposable
//   protected val chatWindowVM: BaseChatWindowVM
//   protected val chatInpurbarVM: ChatWindowInputBarVM
//   val sourceFromFlowState: String
//   private fun handleMessageSentResponse(event: ChatChannelMessageEvent)
//   private fun scrollToBottom()
//   private fun scrollToBottom(i: Int)
//   fun getInitialMessageLoadObservable(chatChannel: IChatChannel): Observable<List<ChatMessageVM>>
//   fun onInitialLoadMessageSuccess(messages: List<ChatMessageVM>)
//   fun hideUnreadCountText()
//   fun updateScrollBottomButtonVisibility(z: Boolean)
//   protected open fun onChannelEvents(event: ChannelEvent, channel: IChatChannel)
abstract class BaseChatWindowPresenter<T : IChattableVM>(
        private val chatFeature: IChatFeature,
        private val socialFeature: SocialFeature
) : BasePresenter<T>(),
        IChatWindowHandler,
        IMessageHandler,
        ChatWindowEventListener,
        GroupChatSwipeController.IMessageSwipeHandler,
        DreamRecyclerView.Listener,
        IChatInputBarHandler,
        ChatWindowActionListener,
        IReactionBottomSheetListener {

    private var channelEventDisposable: Disposable? = null
    protected var chatChannel: IChatChannel? = null
    private var user: IChatUser? = null


    /**
     * Messages awaiting a send result, keyed by local id. Each entry is removed on success or
     * error, so a repeated callback for the same id finds nothing.
     */
    private val pendingMessageVMMap = HashMap<String, ChatMessageVM>()

    private val chatEventHelper = ChatEventHelper()
    private val chatWindowMessagingHelper = ChatWindowMessagingHelper()
    private var isLastPageInMemory = false
    private val messageMap = hashMapOf<Long, Long>()
    /**
     * -1 means no background timestamp is recorded, and checkForMessageChanges then does no fetch.
     */
    private var chatBackgroundTimestamp: Long = -1L

    fun subscribeForChannelEvent() {
        channelEventDisposable = chatFeature.subscribeChannelEvents().subscribe {
            chatChannel?.let { groupChannel ->
                if (it.chatChannelList.size == 1 && it.chatChannelList.first().channelUrl == groupChannel.channelUrl && it.event != ChannelEvent.ON_NEW_MESSAGE) {
                    onChannelEvents(it.event, it.chatChannelList.first())
                }
            }
        }
    }

    fun onMessageSent(message: IMessage) {
        pendingMessageVMMap[message.localId]?.let {
            it.messageState.set(ChatMessageState.SENT)
            if (message is FileMessage) {
                // A null file URL is stored as an empty string.
                it.setShareImageUrl(message.fileUrl ?: "")
            }
            it.setIMessage(message)
        }
        // Removed even when no pending entry matched, so the map never holds a stale id.
        pendingMessageVMMap.remove(message.localId)
        if (message is FileMessage && message.isImageFile) {
            // The flag is true when the image was sent with caption text.
            chatEventHelper.trackChatImageUploadedEvent(sourceFromFlowState, !message.message.isNullOrEmpty())
        }
        hideUnreadCountText()
    }

    fun onMessageSentError(message: IMessage) {
        pendingMessageVMMap[message.localId]?.let {
            // The failed message is put back under the section for its own day, not the newest
            // section.
            val day = DateUtils.getDay(message.messageTimestamp)
            val section = chatWindowVM.getSection(ChatMessageSectionKey(day))
            chatWindowVM.messages.add(section, it)
        }
        pendingMessageVMMap.remove(message.localId)
    }

    fun addListOfMessages(messageList: List<ChatMessageVM>, listDirection: ListDirection, chatWindowVM: BaseChatWindowVM, refresh: Boolean = false) {
        // Returns the position where rows were inserted and keeps messageMap in step with the
        // list.
        val dataSetChangedAtIndex = chatWindowMessagingHelper.addListOfMessages(messageList, listDirection, chatWindowVM, messageMap)
        // Paged loads scroll only when the latest page is loaded. For example, 5 rows inserted at
        // 40 scroll to 45. Initial loads and refreshes always go to the bottom.
        if (!refresh && listDirection != ListDirection.INITIAL) {
            if(isLastPageInMemory) scrollToBottom(dataSetChangedAtIndex + messageList.size)
        } else {
            scrollToBottom()
            updateScrollBottomButtonVisibility(false)
        }
    }

    fun subscribeForConnectionEvents(pageVM: BaseChatWindowVM): Boolean {
        return chatCompositeDisposable.add(chatFeature.subscribeNetworkConnectionEventHandler().subscribe({ isConnected ->
            pageVM.isConnected.set(isConnected)
            if (isConnected) {
                // Each reconnect re-checks for messages that changed while the app was in the
                // background.
                checkForMessageChanges()
            }
        }, {
            it.printStackTrace()
        }))
    }

    internal fun checkForMessageChanges() {
        // Needs a connection, the feature enabled, a recorded timestamp and an open channel.
        if (chatFeature.isConnected() && socialFeature.isEnabled() && chatBackgroundTimestamp != -1L && chatChannel != null) {
            chatWindowMessagingHelper.fetchMessagesChanges(chatChannel!!, chatBackgroundTimestamp, socialFeature.isEnabled())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ messageChanges ->
                        messageChanges.forEach {
                            // Messages not in messageMap are not on screen and are skipped.
                            val index = messageMap[it.messageId]
                            var reactionData: ChatReactionData? = null
                            if (index != null) {
                                val messageIndex = chatWindowMessagingHelper.getMessageIndex(chatWindowVM.messages, index).second
                                if (messageIndex != null) {
                                    reactionData = messageIndex.iMessage.getReactionData(it.sendbirdBaseMessage)
                                }
                                // Reactions are replaced only when the change carries reaction
                                // data.
                                reactionData?.let {
                                    messageIndex?.reactions?.setList(it)
                                }
                            }
                        }
                    }, {
                        it.printStackTrace()
                    })
        }
        // Cleared whether or not a fetch ran, so one timestamp triggers at most one fetch.
        chatBackgroundTimestamp = -1L
    }

    private fun loadInitialMessagesObservable(chatChannel: IChatChannel): Observable<Boolean> {
        chatWindowVM.shouldShowErrorState.set(false)
        // When the latest page is already in memory the reload is skipped. Otherwise it is loaded
        // and applied before the send, so the new message follows current history.
        return if (!isLastPageInMemory) {
            getInitialMessageLoadObservable(chatChannel).map {
                onInitialLoadMessageSuccess(it)
                true
            }
        } else {
            Observable.just(true)
        }
    }

    fun sendTextMessage(message: String, urlPreview: UrlPreview?) {
        chatChannel?.let {
            // With no user or no connection, the text is dropped without any error shown.
            if (user != null && chatFeature.isConnected()) {
                chatChannel!!.sendTypingEvent(false)
                val replyToMessageVM = chatInpurbarVM.currentReplyToMessage.get()
                val extraData = replyToMessageVM?.replyToMessage?.serialize()
                // A reply is sent as "REPLY_MESSAGE" with the serialized original. Otherwise the
                // type is empty.
                val requestType = if (extraData != null) "REPLY_MESSAGE" else ""
                compositeDisposable.add(
                        loadInitialMessagesObservable(chatChannel!!)
                                .flatMap { _ ->
                                    val replyToMessageVM = chatInpurbarVM.currentReplyToMessage.get()
                                    val extraData = replyToMessageVM?.replyToMessage?.serialize()
                                    chatChannel!!.sendTextMessage(message, urlPreview, requestType, extraData)
                                }
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe({
                                    handleMessageSentResponse(it)
                                }, {
                                    // The error state shows only when no messages are displayed.
                                    this.chatWindowVM.shouldShowErrorState.set(this.chatWindowVM.messages.isEmpty())
                                })
                )
            }
        }
    }
}
