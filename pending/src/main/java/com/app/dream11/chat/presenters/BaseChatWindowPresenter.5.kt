package com.app.dream11.chat.presenters

import com.app.dream11.chat.MessageReactionEvent
import com.app.dream11.chat.helpers.ChatEventHelper
import com.app.dream11.chat.helpers.ChatWindowMessagingHelper
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IChattableVM
import com.app.dream11.chat.models.BaseChatMessage
import com.app.dream11.chat.reaction.IReactionBottomSheetListener
import com.app.dream11.chat.ui.GroupChatSwipeController
import com.app.dream11.chat.viewmodels.ChatMessageVM
import com.app.dream11.chat.viewmodels.IChatInputBarHandler
import com.app.dream11.chat.viewmodels.IChatWindowHandler
import com.app.dream11.chat.viewmodels.IMessageHandler
import com.app.dream11.ui.DreamRecyclerView
import o.ActivityResultContracts.PickContact
import o.ChatWindowCallback
import o.ChatWindowListener
import o.NonUiContext
import o.PathInterpolatorCompat
import o.ShowMediaSelectorEvent
import o.SocialFeature
import o.WindowInsetsControllerCompat
import o.onControllableInsetsChanged

/**
 * Reaction calls do nothing unless chatChannel is set and the message has a non-null
 * sendbirdBaseMessage. The cast throws if iMessage is not a BaseChatMessage.
 */
abstract class BaseChatWindowPresenter<T : IChattableVM>(
    protected val socialFeature: SocialFeature,
    private val resourceProvider: PickContact,
    protected val chatEventHelper: ChatEventHelper,
    val chatWindowMessagingHelper: ChatWindowMessagingHelper
) : NonUiContext<T>(), IChatWindowHandler,
        IMessageHandler,
        ChatWindowListener,
        GroupChatSwipeController.IMessageSwipeHandler,
        DreamRecyclerView.Listener,
        IChatInputBarHandler, ChatWindowCallback, IReactionBottomSheetListener {

    private var user: IChatUser? = null
    var chatChannel: IChatChannel? = null
        protected set

    /**
     * An edit is a removal of the old key followed by an add of the new key, built as one chain.
     * The success and failure callbacks are attached once, after the add.
     */
    fun updateExistingReaction(
        vm: ChatMessageVM,
        existingReactionKey: String,
        newReactionKey: String,
        source: String
    ) {
        // A null channel or a null sendbirdBaseMessage skips the edit silently, with no analytics
        // event.
        chatChannel?.let { userChannel ->
            (vm.iMessage as BaseChatMessage).sendbirdBaseMessage?.let { baseMessage ->
                getCompositeDisposable().InstrumentAction(
                    userChannel.removeMessageReaction(baseMessage, existingReactionKey)
                        .valueOf { baseMessage.applyReactionEvent(it) }
                        .`ag$a` {
                            // The add is issued from inside the chain, after the removal result
                            // has been applied to baseMessage.
                            userChannel.addMessageReaction(baseMessage, newReactionKey)
                        }
                        .valueOf(PathInterpolatorCompat.Api21Impl.InstrumentAction())
                        .`$values`(onControllableInsetsChanged.values())
                        .valueOf(
                            { onReactionUpdateReceived(vm, MessageReactionEvent(userChannel.channelUrl, it)) .also {
                                // Runs only after onReactionUpdateReceived has returned for the
                                // same event.
                                chatEventHelper.sendChatReactionEditedEvent(
                                    vm.iMessage.messageId,
                                    vm.iMessage.senderId,
                                    existingReactionKey,
                                    newReactionKey,
                                    source
                                )
                            } },
                            {
                                // Any error in either step of the chain ends here, reported as an
                                // "edit" failure with the new key.
                                val errorModel = socialFeature.getErrorModel(it)
                                chatEventHelper.sendChatReactionFailedEvent(
                                    vm.iMessage.messageId,
                                    "edit",
                                    newReactionKey,
                                    source,
                                    errorModel.error.msgCode,
                                    errorModel.error.msgText
                                )
                            }
                        )
                )
            }
        }
    }

    fun addNewReaction(vm: ChatMessageVM, reactionKey: String, source: String) {
        chatChannel?.let { userChannel ->
            (vm.iMessage as BaseChatMessage).sendbirdBaseMessage?.let { baseMessage ->
                getCompositeDisposable().InstrumentAction(
                    userChannel.addMessageReaction(baseMessage, reactionKey)
                        .valueOf(PathInterpolatorCompat.Api21Impl.InstrumentAction())
                        .`$values`(onControllableInsetsChanged.values())
                        .valueOf(
                            { onReactionUpdateReceived(vm, MessageReactionEvent(userChannel.channelUrl, it)) .also {
                                // The count is read after onReactionUpdateReceived has run, so it
                                // is whatever the view model holds at that point. A null count is
                                // reported as 0.
                                chatEventHelper.sendChatReactionAddedEvent(
                                    vm.iMessage.messageId,
                                    vm.reactions.count.get() ?: 0,
                                    vm.iMessage.senderId,
                                    reactionKey,
                                    source
                                )
                            } },
                            {
                                val errorModel = socialFeature.getErrorModel(it)
                                // The operation label is sent as written, so "add", "edit" and
                                // "Remove" must stay exactly as they are.
                                chatEventHelper.sendChatReactionFailedEvent(
                                    vm.iMessage.messageId,
                                    "add",
                                    reactionKey,
                                    source,
                                    errorModel.error.msgCode,
                                    errorModel.error.msgText
                                )
                            }
                        )
                )
            }
        }
    }

    fun removeReaction(vm: ChatMessageVM, reactionKey: String, source: String) {
        chatChannel?.let { userChannel ->
            (vm.iMessage as BaseChatMessage).sendbirdBaseMessage?.let { baseMessage ->
                getCompositeDisposable().InstrumentAction(
                    userChannel.removeMessageReaction(baseMessage, reactionKey)
                        .valueOf(PathInterpolatorCompat.Api21Impl.InstrumentAction())
                        .`$values`(onControllableInsetsChanged.values())
                        .valueOf(
                            { onReactionUpdateReceived(vm, MessageReactionEvent(userChannel.channelUrl, it)) .also {
                                // As with adding, the count is read after the update has been
                                // handed to onReactionUpdateReceived. A null count is reported as
                                // 0.
                                chatEventHelper.sendChatReactionRemovedEvent(
                                    vm.iMessage.messageId,
                                    vm.reactions.count.get() ?: 0,
                                    vm.iMessage.senderId,
                                    reactionKey,
                                    source
                                )
                            } },
                            {
                                val errorModel = socialFeature.getErrorModel(it)
                                chatEventHelper.sendChatReactionFailedEvent(
                                    vm.iMessage.messageId,
                                    "Remove",
                                    reactionKey,
                                    source,
                                    errorModel.error.msgCode,
                                    errorModel.error.msgText
                                )
                            }
                        )
                )
            }
        }
    }

    /**
     * Set while an initial load is running, and reset when it ends.
     */
    var isPaginationMessageLoadingInProgress: Boolean = false
    /**
     * Decides whether jump-to-bottom can scroll within the loaded messages or must reload.
     */
    var isLastPageInMemory = false

    override fun onAddGIFClick() {
        postDataViewEvent(ShowMediaSelectorEvent(30, null))
        chatEventHelper.trackMediaSelectorOpened()
    }

    override fun onScrollBottomButtonClick() {
        chatChannel?.let { userChannel ->
            if (isLastPageInMemory) {
                scrollToBottom()
            } else {
                loadInitialMessages(userChannel, getChatWindowVM(), true)
            }
            // Tracked on both paths, but only when a channel is set.
            chatEventHelper.trackJumpToBottomClickedEvent()
        }
    }

    fun getInitialMessageLoadObservable(chatChannel: IChatChannel): WindowInsetsControllerCompat.Impl20<List<ChatMessageVM>> {
        return chatWindowMessagingHelper.fetchInitialMessages(
            chatChannel,
            this,
            user?.userId ?: "",
            resourceProvider,
            socialFeature.onXdkEvent(),
            true
        )
            .Instrument {
                // Marks the load as running and shows the bottom spinner when the load starts.
                isPaginationMessageLoadingInProgress = true
                getChatWindowVM().bottomPaginationVM.setLoading(true)
                scrollToBottom()
            }
            .`$values`(onControllableInsetsChanged.values())
            .valueOf(PathInterpolatorCompat.Api21Impl.InstrumentAction())
            .valueOf {
                // The same reset appears in both later handlers, so whichever path ends the load,
                // the flag and spinner are cleared and do not stay stuck.
                isPaginationMessageLoadingInProgress = false
                getChatWindowVM().bottomPaginationVM.setLoading(false)
            }
            .values {
                isPaginationMessageLoadingInProgress = false
                getChatWindowVM().bottomPaginationVM.setLoading(false)
            }
    }

}
