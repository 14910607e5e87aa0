/*
 * Function object that returns a group channel's messageChunk wherever a (GroupChannel) ->
 * MessageChunk function is expected.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk

internal object MessageChunkGetter : (GroupChannel) -> MessageChunk {
    override fun invoke(it: GroupChannel): MessageChunk = it.messageChunk
}
