/*
 * A singleton function object that returns a group channel's message chunk wherever a
 * channel-to-chunk lookup is expected.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk

/**
 * Used in BaseMessageCollection's initializer
 */
private object ChannelMessageChunkGetter : (GroupChannel) -> MessageChunk {
    override fun invoke(it: GroupChannel) = it.messageChunk
}
