/*
 * Parses a message change-logs response into a MessageChangeLogsResult. Updated entries become
 * messages, deleted entries become IDs, and a latest timestamp is tracked across both, alongside
 * the paging flag and token.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.AtomicLongEx
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrDefault
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.shadow.com.google.gson.JsonObject
import kotlin.math.max

internal data class MessageChangeLogsResult(
    val updatedMessages: List<BaseMessage>,
    val deletedMessageIds: List<Long>,
    val hasMore: Boolean,
    val token: String,
    val latestUpdatedTs: Long
) {
    companion object {
        fun newInstance(
            context: SendbirdContext,
            channelManager: ChannelManager,
            channel: BaseChannel,
            jsonObject: JsonObject
        ): MessageChangeLogsResult {
            val latestUpdatedTs = AtomicLongEx(0L)
            // Entries for which MessageFactory returns null are dropped. For each kept message,
            // the larger of createdAt and updatedAt is passed to setIfBigger; for example,
            // createdAt 100 and updatedAt 250 passes 250.
            val updatedMessages = jsonObject.getAsJsonObjectList("updated", emptyList()).map {
                MessageFactory.createMessage(context, channelManager, it, channel.url, channel.channelType)
            }.filterNotNull().apply {
                forEach { latestUpdatedTs.setIfBigger(max(it.createdAt, it.updatedAt)) }
            }

            val deletedChangeLogs = jsonObject.getAsJsonObjectList("deleted", emptyList())
            deletedChangeLogs.forEach {
                // Deleted entries pass their deleted_at even when they lack a message_id, so they
                // can move the timestamp even though their ID is skipped below.
                it.getLongOrNull("deleted_at")?.let { deletedTs -> latestUpdatedTs.setIfBigger(deletedTs) }
            }
            val deletedMessageIds = deletedChangeLogs.mapNotNull { it.getLongOrNull("message_id") }

            return MessageChangeLogsResult(
                updatedMessages,
                deletedMessageIds,
                jsonObject.getBooleanOrDefault("has_more", false),
                jsonObject.getStringOrDefault("next", ""),
                latestUpdatedTs.get()
            )
        }
    }
}
