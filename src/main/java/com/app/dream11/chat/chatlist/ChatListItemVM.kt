package com.app.dream11.chat.chatlist

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IChatUser

/** One chat of the chat list: its channel, the unread count it shows and who is typing in it; a tap opens it. */
class ChatListItemVM(private var group: IChatChannel, val handler: (ChatListItemVM) -> Unit) {
    val unreadCount = ObservableInt(group.getUnreadMessageCount())
    val typingMembers = ObservableField<List<IChatUser>>(emptyList())

    fun getGroup(): IChatChannel = group

    /** A newer state of the same channel (a message, a read, a mute ...). */
    fun setGroup(channel: IChatChannel) {
        group = channel
        unreadCount.set(channel.getUnreadMessageCount())
    }

    fun resetUnreadCount() {
        unreadCount.set(0)
    }

    fun onItemClicked() {
        handler(this)
    }
}
