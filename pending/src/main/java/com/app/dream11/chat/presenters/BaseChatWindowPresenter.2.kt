package com.app.dream11.chat.presenters

import com.app.dream11.chat.MessageReactionEvent
import com.app.dream11.chat.chatflowstates.BaseChatFlowState
import com.app.dream11.chat.helpers.ChatData
import com.app.dream11.chat.helpers.ChatEvent
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.models.BaseChatMessage
import com.app.dream11.chat.models.ListDirection
import com.app.dream11.chat.reaction.ChatReactionData
import com.app.dream11.chat.reaction.ChatReactionModel
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.model.ErrorModel
import com.app.dream11.ui.DreamRecyclerView
import fonts.BackgroundSchedulers
import fonts.ChatAdapterCallbacks
import fonts.ChatViewCallbacks
import fonts.DataViewEvent
import o.`ActivityResultContracts$PickContact`
import o.NonUiContext
import o.`PathInterpolatorCompat$Api21Impl`
import o.`WindowInsetsControllerCompat$Impl20`

abstract class BaseChatWindowPresenter<T : IChattableVM>(
    private val chatFeature: IChatFeature,
    protected val resourceProvider: `ActivityResultContracts$PickContact`,
    protected val chatEventHelper: ChatEventHelper,
    val chatWindowMessagingHelper: ChatWindowMessagingHelper
) : NonUiContext<T>(), IChatWindowHandler, IMessageHandler,
    ChatViewCallbacks, GroupChatSwipeController.IMessageSwipeHandler,
    DreamRecyclerView.ScrollListener, IChatInputBarHandler, ChatAdapterCallbacks,
    IReactionBottomSheetListener {

    var chatChannel: IChatChannel? = null
    var isPaginationMessageLoadingInProgress: Boolean = false
    var user: IChatUser? = null
        private set
    var isLastPageInMemory: Boolean = false
    var isInitialLoading: Boolean = false
        private set
    /**
     * Maps a reaction event's messageId to the id used to find the message VM.
     */
    val messageMap: HashMap<Long, Long> = hashMapOf()
    /**
     * Time in milliseconds of the last typing send; null until the first one.
     */
    private var chatDataSent: Long? = null

    fun loadInitialMessages(
        chatChannel: IChatChannel,
        baseChatWindowVM: BaseChatWindowVM, isHardRefresh: Boolean
    ) {
        getChatCompositeDisposable().add(
            chatChannel.initializeChannel().Instrument {
                if (isInitialLoading) {
                    postDataViewEvent(DataViewEvent(401, null))
                }
                isPaginationMessageLoadingInProgress = true
                // A hard refresh shows the bottom pagination spinner instead of the full progress
                // bar.
                if (isHardRefresh) {
                    scrollToBottom()
                    chatWindowVM.bottomPaginationVM.isLoading = true
                }
            }.`ag$a` {
                if (it) {
                    chatWindowMessagingHelper.fetchInitialMessages(
                        chatChannel, this,
                        user?.userId ?: "",
                        resourceProvider,
                        socialFeature.onXdkEvent(), true
                    )
                } else {
                    `WindowInsetsControllerCompat$Impl20`.Instrument<List<ChatMessageVM>>(Throwable())
                }
            }.`$values`(BackgroundSchedulers.background())
                .valueOf(`PathInterpolatorCompat$Api21Impl`.InstrumentAction())
                .valueOf({
                    if (isInitialLoading) {
                        postDataViewEvent(DataViewEvent(402, null))
                    }
                    if (!isHardRefresh) {
                        showHideProgressBar(false)
                    } else {
                        chatWindowVM.bottomPaginationVM.isLoading = false
                    }
                    onInitialLoadMessageSuccess(it)
                    // Live subscriptions start only after the initial list is applied, and only on
                    // success. A failed load leaves them unsubscribed.
                    subscribeMessageEvent()
                    subscribeMessageReactionEvent()
                    // Must run before isInitialLoading is cleared, or the 403 event is never
                    // posted.
                    stopPerformanceEvent()
                    subscribeForChatEvent()
                    isInitialLoading = false
                }, {
                    if (isInitialLoading) {
                        postDataViewEvent(DataViewEvent(402, null))
                    }
                    // Cleared here so pagination is not blocked after a failure.
                    isPaginationMessageLoadingInProgress = false
                    // A failed hard refresh only stops the bottom spinner. The error state is
                    // shown only for a normal load.
                    if (!isHardRefresh) {
                        showHideProgressBar(false)
                        baseChatWindowVM.shouldShowErrorState.set(true)
                    } else {
                        baseChatWindowVM.bottomPaginationVM.isLoading = false
                    }
                    it.printStackTrace()
                    if (it is ErrorModel) {
                        chatEventHelper.sendMessageLoadFailedEvent(
                            it,
                            (flowState as? BaseChatFlowState)?.chatUrl
                        )
                    }
                    postError(deepLinkingFeature.mapError(it))
                    stopPerformanceEvent()
                })
        )
    }

    private fun stopPerformanceEvent() {
        if (isInitialLoading) {
            postDataViewEvent(DataViewEvent(403, null))
        }
    }

    fun subscribeMessageEvent() {
        getCompositeDisposable().add(
            chatFeature.subscribeMessageEvents().InstrumentAction({
                // Live messages are appended only for this channel and only while the last page is
                // in memory. Otherwise they would land below a gap of unloaded messages.
                if (it.channelUrl == chatChannel?.channelUrl && isLastPageInMemory) {
                    markMessagesAsRead()
                    val messageVM = chatWindowMessagingHelper.getMessageVM(
                        it.newMessage,
                        this, resourceProvider, user?.userId ?: ""
                    )
                    addListOfMessages(listOf(messageVM), ListDirection.BOTTOM, chatWindowVM, false)
                }
            })
        )
    }

    private fun subscribeForChatEvent() {
        // Nothing is subscribed when the channel or its chatDataEvents is null.
        chatChannel?.chatDataEvents?.InstrumentAction({
            if (it.event == ChatEvent.MESSAGE_FILL) {
                markMessagesAsRead()
                addListOfMessages(
                    chatWindowMessagingHelper.convertToMessageVM(
                        it.messages, this,
                        resourceProvider, user?.userId ?: ""
                    ), ListDirection.BOTTOM, chatWindowVM, false
                )
            }
        })?.let { getCompositeDisposable().add(it) }
    }

    fun subscribeMessageReactionEvent() {
        getCompositeDisposable().add(
            chatFeature.subscribeMessageReactionEvent().InstrumentAction({
                if (it.channelUrl == chatChannel?.channelUrl && user != null) {
                    // The user's own reactions are skipped, and no reaction events are handled
                    // while user is null.
                    if (user?.userId != it.reactionEvent.userId) {
                        // Events for a messageId with no messageMap entry, or with no matching
                        // message VM, are dropped.
                        messageMap[it.reactionEvent.messageId]?.let { id ->
                            chatWindowMessagingHelper.getMessageIndex(
                                chatWindowVM.messages, id
                            ).second?.let { vm ->
                                onReactionUpdateReceived(vm, it)
                            }
                        }
                    }
                }
            })
        )
    }

    fun onReactionUpdateReceived(vm: ChatMessageVM, event: MessageReactionEvent) {
        val message = (vm.iMessage as? BaseChatMessage)?.sendbirdBaseMessage
        // Non-BaseChatMessage VMs are ignored. The reaction list is rebuilt only when the event
        // changed the message.
        if (message != null && message.applyReactionEvent(event.reactionEvent)) {
            val reactionList = message.reactions.map { reaction ->
                ChatReactionModel(
                    reaction.key, reaction.userIds.toMutableList()
                )
            }
            vm.reactions.list = ChatReactionData(reactionList, user?.userId)
        }
    }

    fun observeTypingEvents(channel: IChatChannel) {
        getChatCompositeDisposable().add(
            chatFeature.subscribeTypingEvent().InstrumentAction {
                // Typing data goes out at most once per 2000 ms, and the first event always sends
                // because the timestamp starts null. For example, a send at 1000 skips an event at
                // 2500 (1500 elapsed) and allows one at 3001.
                if (chatDataSent == null || System.currentTimeMillis() - chatDataSent!! > 2000) {
                    chatDataSent = System.currentTimeMillis()
                    channel.sendChatData(ChatData.getData(ChatEvent.TYPING))
                }
            }
        )
    }

}
