package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableLong
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11Pro.R
import common.ResourceProvider
import common.toTimeStringWithShortDay
import o.AnimationEndListener
import o.EventTagListener

/**
 * One chat of the chat list (its binding ChatListItemBindingImpl): the channel's name, picture, last message with its
 * sender and time, the unread count it shows (fading in as it grows), who is typing in it, and the chat's
 * group-leaderboard or head-to-head band; a tap opens it. The bands' data and event tag wait (README).
 */
class ChatListItemVM(
    private var group: IChatChannel,
    private val resourceProvider: ResourceProvider,
    shouldShowGLBand: Boolean,
    shouldShowH2HBand: Boolean,
    val handler: ChatListItemListener,
) : BaseObservable() {
    val isUnreadCountToBeShown = ObservableField(false)
    val unreadCountText = ObservableField("")
    val shouldShowTypingStatus = ObservableField(false)
    val typingIndicatorText = ObservableField("")
    val shouldShowAnimation = ObservableBoolean(false)
    val fadeInAnimation = R.anim.fade_in
    val animStartOffset = ObservableLong(0)
    val animListener = AnimationEndListener { shouldShowAnimation.set(false) }
    val defaultProfilePic = R.drawable.ic_groups_default_profile
    val messageDrawable: Int? = null
    val canShowGLBand = shouldShowGLBand && group.isGroupChannel()
    val canShowH2HBand = shouldShowH2HBand && !group.isGroupChannel()
    val userGlBandVm = ChatListUserGLBandVM()
    val userH2HBandVM = ChatListH2HBandVM()
    val isBandShimmerLoading = ObservableField(false)
    val glIxtelinTag = ObservableField<String>()
    val taggedViewEventHandler = ObservableField<EventTagListener>()
    val viewAttachedCallbackFun: ((Boolean) -> Unit)? = null
    /** The unread count the row shows (the channel's own count is read live, so the new state can't be compared with it). */
    private var shownUnreadCount = 0

    init {
        showUnreadCount(group.getUnreadMessageCount())
    }

    val groupName: String
        get() = group.getChannelName().orEmpty()

    val coverPic: String
        get() = group.getChannelProfileUrl().orEmpty()

    val lastMessageText: String
        get() = group.getLastMessage()?.message.orEmpty()

    /** Who sent the last message, in a group only. */
    val lastMessageSenderName: String
        get() = group.getLastMessage()?.senderTeamName?.takeIf { group.isGroupChannel() }?.let { "$it: " }.orEmpty()

    val lastMessageTime: String
        get() = group.getLastMessage()?.messageTimestamp?.toTimeStringWithShortDay().orEmpty()

    val isMuted: Boolean
        get() = !group.isPushEnabled()

    fun getGroup(): IChatChannel = group

    /** A newer state of the same channel (a message, a read, a mute ...); a grown unread count fades in. */
    fun setGroup(channel: IChatChannel) {
        val grew = channel.getUnreadMessageCount() > shownUnreadCount
        group = channel
        showUnreadCount(channel.getUnreadMessageCount())
        shouldShowAnimation.set(grew)
        notifyChange()
    }

    /** The typing members' name, or that several are typing, instead of the last message; none shows it again. */
    fun setTypingMembers(members: List<IChatUser>) {
        shouldShowTypingStatus.set(members.isNotEmpty())
        typingIndicatorText.set(
            when (members.size) {
                0 -> ""
                1 -> members[0].getTeamName().orEmpty()
                else -> resourceProvider.getString(R.string.several_users_are_typing)
            }
        )
    }

    fun resetUnreadCount() {
        showUnreadCount(0)
    }

    private fun showUnreadCount(count: Int) {
        shownUnreadCount = count
        isUnreadCountToBeShown.set(count > 0)
        unreadCountText.set(count.toString())
    }

    fun interface ChatListItemListener {
        fun onChatListItemClick(item: ChatListItemVM)
    }
}
