/*
 * Holds the observable state for a chat window: header fields, connection and channel-ready flags,
 * the sectioned message list, typing and unread indicators, pagination VMs and reaction overlay
 * state. User actions such as scroll to bottom, retry and reactions are forwarded to the optional
 * IChatWindowHandler, and they do nothing when it is null. Each ChatMessageVM in the list is bound
 * through chatMessageItemBinding, which asks getBindingPair for a variable id and a layout id.
 * That pair is chosen by message type, sender and content. The setters for the typing text and the
 * unread text also derive the matching show flags.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.Bindable
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardMessage
import com.app.dream11.chat.interfaces.IAdminMessage
import com.app.dream11.chat.interfaces.IAdminTemplateMessage
import com.app.dream11.chat.interfaces.IAutomaticContestCard
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IContestCardMessage
import com.app.dream11.chat.interfaces.IFileMessage
import com.app.dream11.chat.interfaces.IGifStickerMediaMessage
import com.app.dream11.chat.interfaces.IUnsupportedMessages
import com.app.dream11.chat.models.ChatMessageSectionKey
import com.app.dream11.chat.models.ReactionViewPositionData
import com.app.dream11.chat.reaction.IChatReactionOverlayListener
import com.app.dream11.chat.ui.PaginationVM
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11.ui.databinding.RxObservableField
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.giphy.sdk.ui.GPHContentType
import common.ChatReaction
import common.MessageSection
import common.MessageSections
import common.TextHelper
import me.tatarka.bindingcollectionadapter2.ItemBinding

class BaseChatWindowVM(val chatWindowHandler: IChatWindowHandler?,
                       val scrollListener: DreamRecyclerView.ScrollListener? = null) : BaseObservable() {

    val groupName = ObservableField<String>("")

    val coverUrl = ObservableField<String>("")

    val isConnectedWithSendbird = RxObservableField<Boolean>(true)

    /**
     * Messages are grouped by ChatMessageSectionKey. getSection, listOfSections, clearMessages and
     * getLastMessage all delegate to this container.
     */
    val messages = MessageSections<ChatMessageSectionKey, ChatMessageVM>()

    val emptyStateResourceId: Int
        get() = R.drawable.chat_empty_state

    /**
     * Setting the channel also sets isChannelReady to whether it is non-null. notifyChange then
     * makes views re-read every bindable property of this VM, not only the channel.
     */
    var chatChannel: IChatChannel? = null
        internal set(value) {
            field = value
            isChannelReady.set(value != null)
            notifyChange()
        }

    @get:Bindable
    var numberOfParticipants = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.numberOfParticipants)
        }

    val isChannelReady = RxObservableField<Boolean>(false)

    @get:Bindable
    var showTypingIndicator = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showTypingIndicator)
        }

    @get:Bindable
    var showUnreadCount = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showUnreadCount)
        }

    /**
     * This has no notifying setter, so a change after binding reaches the view only when something
     * else calls notifyChange, such as setting chatChannel.
     */
    @get:Bindable
    var showProfilePic = true

    @get:Bindable
    var typingIndicatorText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.typingIndicatorText)
            // The flag is true only for non-null, non-empty text. For example, "" or null hides
            // the indicator. The text is notified first, and then the showTypingIndicator setter
            // sends its own notification.
            showTypingIndicator = value != null && !TextHelper.isEmpty(value)
        }

    @get:Bindable
    var unreadCountString: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.unreadCountString)
            // The same rule as the typing indicator applies: null or empty text hides the unread
            // count.
            showUnreadCount = value != null && !TextHelper.isEmpty(value)
        }

    val onScrollToBottomClicked: () -> Unit = { chatWindowHandler?.onScrollBottomButtonClick() }

    /**
     * Called for each item as the adapter binds it. The first value of the pair is the binding
     * variable id and the second is the layout id.
     */
    val chatMessageItemBinding = ItemBinding.of<ChatMessageVM> { itemBinding, _, vm ->
        getBindingPair(vm).run {
            itemBinding.set(first, second)
        }
    }

    val canShowScrollBottomButton = ObservableField(false)
    val exitOrContinueGroupVM = ObservableField<ExitOrContinueGroupVM>()
    val shouldShowExitAndContinueBtn = ObservableField(false)
    val shouldShowErrorState = ObservableField(false)

    /**
     * The VM for header pagination View
     */
    val topPaginationVM = PaginationVM()

    /**
     * The VM for footer pagination View
     */
    val bottomPaginationVM = PaginationVM()

    /* Chat Reactions */
    val reactions = ObservableArrayList<ChatReaction>()
    val shouldShowReaction = ObservableBoolean(false)
    /**
     * Both callbacks only forward to chatWindowHandler, so with no handler a dismissal or a picked
     * reaction is dropped.
     */
    val reactionOverlayListener = object : IChatReactionOverlayListener {
        override fun onOverlayDismissed(isDelete: Boolean) {
            chatWindowHandler?.onReactionOverlayDismissed(isDelete)
        }

        override fun userReacted(reaction: ChatReaction) {
            chatWindowHandler?.onReactionSelected(reaction)
        }
    }
    val longPressOption = ObservableField<ReactionViewPositionData>()

    fun getSection(chatMessageSectionKey: ChatMessageSectionKey):
            MessageSection<ChatMessageSectionKey, ChatMessageVM> {
        return messages[chatMessageSectionKey]
    }

    fun listOfSections(): ObservableList<MessageSection<ChatMessageSectionKey, ChatMessageVM>> {
        return messages.sections()
    }

    fun clearMessages() {
        messages.clear()
    }


    fun getLastMessage(): ChatMessageVM? {
        return messages.last()
    }


    /**
     * Should return first binding as VariableId and second binding as layoutId
     */
    fun getBindingPair(vm: ChatMessageVM): Pair<Int, Int> {
        // The order of the checks matters. Unsupported messages are matched before any other kind.
        // All admin kinds are matched before the sender check, so an admin message never gets a
        // self or other layout. Unsupported messages use variable id 89, admin kinds use 1, and
        // the user message layouts use 6.
        val type = when {
            vm.iMessage is IUnsupportedMessages -> Pair(89, 2131558478)
            vm.iMessage is IAutomaticContestCard -> Pair(1, 2131558447)
            vm.iMessage is IAdminTemplateMessage -> Pair(1, 2131558451)
            // The cast is safe from the smart-cast standpoint only because the is-check on the
            // same branch precedes it.
            vm.iMessage is IAdminMessage -> getAdminMessageBindingPairs(vm.iMessage as IAdminMessage)
            vm.isSentBySelf -> getSelfMessagesBindingPairs(vm)
            else -> getOtherMessageBindingPairs(vm)
        }
        return type
    }

    private fun getAdminMessageBindingPairs(iMessage: IAdminMessage): Pair<Int, Int> {
        return when {
            // One of three layouts is chosen by the sign of messageType: positive, negative or
            // zero.
            iMessage.messageType > 0 -> Pair(1, 2131558450)
            iMessage.messageType < 0 -> Pair(1, 2131558448)
            else -> Pair(1, 2131558449)
        }
    }

    private fun getSelfMessagesBindingPairs(vm: ChatMessageVM): Pair<Int, Int> {
        return when {
            // File messages are split further. GIF media, where mediaType equals the gif content
            // type name, gets one layout, other GIF or sticker media gets another, and plain files
            // get a third. Because IFileMessage is checked first, a file that is also a reply
            // still gets a file layout.
            vm.iMessage is IFileMessage -> {
                if (vm.iMessage is IGifStickerMediaMessage) {
                    if ((vm.iMessage as IGifStickerMediaMessage).mediaType == GPHContentType.gif.name) {
                        Pair(6, 2131558468)
                    } else {
                        Pair(6, 2131558469)
                    }
                } else {
                    Pair(6, 2131558470)
                }
            }
            // For messages sent by self, team share and contest cards are matched before the reply
            // and URL preview checks. In getOtherMessageBindingPairs the order is reversed. So a
            // contest card with a parent message gets the card layout when sent by self, but the
            // reply layout when sent by others.
            vm.iMessage is TeamShareCardMessage -> Pair(6, 2131558477)
            vm.iMessage is IContestCardMessage -> Pair(6, 2131558476)
            vm.parentMessageVM != null -> Pair(6, 2131558471)
            vm.isUrlPreviewToBeShown() -> Pair(6, 2131558472)
            else -> Pair(6, 2131558467)
        }
    }

    private fun getOtherMessageBindingPairs(vm: ChatMessageVM): Pair<Int, Int> {
        return when {
            vm.iMessage is IFileMessage -> {
                if (vm.iMessage is IGifStickerMediaMessage) {
                    if ((vm.iMessage as IGifStickerMediaMessage).mediaType == GPHContentType.gif.name) {
                        Pair(6, 2131558462)
                    } else {
                        Pair(6, 2131558463)
                    }
                } else {
                    Pair(6, 2131558464)
                }
            }
            // A reply is matched before a URL preview, so a reply containing a link gets the reply
            // layout.
            vm.parentMessageVM != null -> Pair(6, 2131558465)
            vm.isUrlPreviewToBeShown() -> Pair(6, 2131558466)
            vm.iMessage is TeamShareCardMessage -> Pair(6, 2131558474)
            vm.iMessage is IContestCardMessage -> Pair(6, 2131558473)
            else -> Pair(6, 2131558461)
        }
    }

    /**
     * The retry is forwarded to the handler and is a no-op when there is no handler.
     */
    fun onRetryClicked() {
        chatWindowHandler?.onRetryClick()
    }
}
