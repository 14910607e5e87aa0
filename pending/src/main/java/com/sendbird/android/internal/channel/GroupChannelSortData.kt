/*
 * Captures a GroupChannel's creation time, last message, name and URL in one data object through
 * from, so these sort keys can be held and compared apart from the channel.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage

/**
 * A data object holding the sort keys of [GroupChannel]
 */
internal data class GroupChannelSortData(
    val createdAt: Long,
    val lastMessage: BaseMessage?,
    val name: String,
    val url: String
) {
    companion object {
        fun from(groupChannel: GroupChannel): GroupChannelSortData = GroupChannelSortData(
            createdAt = groupChannel.createdAt,
            lastMessage = groupChannel.lastMessage,
            name = groupChannel.name,
            url = groupChannel.url,
        )
    }

    /**
     * The last message is printed through summarizedToString, and a null last message prints as
     * null.
     */
    override fun toString(): String {
        return "GroupChannelSortData(" +
            "createdAt=$createdAt, " +
            "lastMessage=${lastMessage?.summarizedToString()}, " +
            "name='$name', " +
            "url='$url')"
    }
}
