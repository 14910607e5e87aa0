/*
 * Turns a channel change-log response into the updated group channels, the deleted channel URLs, a
 * has-more flag and a next token, applying both kinds of change to the channel cache along the
 * way. When the response carries a "ts" value, it is first copied into each updated channel's JSON
 * so the cache builds those channels with it.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getAsStringList
import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.shadow.com.google.gson.JsonObject

internal data class ChannelChangeLogsResult(
    val updatedChannels: List<GroupChannel>,
    val deletedChannelUrls: List<String>,
    val hasMore: Boolean,
    val token: String?
) {
    companion object {
        @Throws(SendbirdException::class)
        fun newInstance(channelManager: ChannelManager, jsonObject: JsonObject): ChannelChangeLogsResult {
            val ts = jsonObject.getLongOrNull("ts")
            // A missing "updated" array yields an empty list; without a "ts" value the channel
            // objects are passed on unchanged.
            val groupChannels = jsonObject.getAsJsonObjectList("updated", emptyList()).also { updatedChannels ->
                ts?.let {
                    // Gson's addProperty replaces any "ts" already present in a channel object, so
                    // the response-level value wins.
                    updatedChannels.forEach { json ->
                        json.addProperty("ts", it)
                    }
                }
            }
            // The cache may return channels that are not group channels; filterIsInstance keeps
            // only GroupChannel instances.
            val updatedChannels = channelManager.channelCacheManager.createChannels(
                ChannelType.GROUP, groupChannels, false, true
            ).filterIsInstance<GroupChannel>()
            val deletedChannelUrls = jsonObject.getAsStringList("deleted", emptyList())
            // The deleted URLs are removed from the cache before the result is built and returned.
            channelManager.channelCacheManager.deleteChannels(deletedChannelUrls)
            // A missing "has_more" counts as false, and a missing "next" leaves the token null.
            val hasMore = jsonObject.getBooleanOrDefault("has_more", false)
            val token = jsonObject.getStringOrNull("next")

            return ChannelChangeLogsResult(
                updatedChannels = updatedChannels,
                deletedChannelUrls = deletedChannelUrls,
                hasMore = hasMore,
                token = token
            )
        }
    }
}
