/*
 * Builds the statistics record for one local-cache event, holding the channel, the starting point,
 * where it was measured, the event, the database size limit, the message init policy, whether the
 * local cache is in use and an optional collection id. toJson puts these fields in a nested "data"
 * object with snake_case keys and lowercased enum names. It then attaches that object to the root
 * JSON that DefaultStat produces. The @SerializedName keys are camelCase, so they differ from the
 * keys toJson writes.
 */
package com.sendbird.android.internal.stats

import com.sendbird.android.collection.MessageCollectionInitPolicy
import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Fixes the stat type to FEATURE_LOCAL_CACHE_EVENT for every instance, so callers only supply the
 * event payload.
 */
internal data class LocalCacheEventStat(
    @SerializedName("channelUrl")
    private val channelUrl: String,
    @SerializedName("startingPoint")
    private val startingPoint: Long,
    @SerializedName("measuredOn")
    internal val measuredOn: LocalCacheEventMeasuredOn,
    @SerializedName("event")
    internal val event: LocalCacheEvent,
    @SerializedName("maxDbSize")
    private val maxDbSize: Long,
    @SerializedName("messageInitPolicy")
    private val messageInitPolicy: MessageCollectionInitPolicy?,
    @SerializedName("useLocalCache")
    private val useLocalCache: Boolean,
    @SerializedName("collectionId")
    private val collectionId: String? = null,
) : DefaultStat(type = StatType.FEATURE_LOCAL_CACHE_EVENT) {
    override fun toJson(): JsonObject {
        val dataObj = JsonObject().apply {
            addProperty("channel_url", channelUrl)
            addProperty("starting_point", startingPoint)
            // Locale.ROOT keeps the lowercasing the same on every device locale, so an enum name
            // such as AB_C always becomes "ab_c".
            addProperty("measured_on", measuredOn.name.lowercase(Locale.ROOT))
            addProperty("event", event.name.lowercase(Locale.ROOT))
            addProperty("max_db_size", maxDbSize)
            // The safe-call chain turns a null policy into a null value instead of throwing, and
            // addIfNonNull decides what happens to that null.
            addIfNonNull("message_init_policy", messageInitPolicy?.name?.lowercase(Locale.ROOT))
            addProperty("use_local_cache", useLocalCache)
            addIfNonNull("collection_id", collectionId)
        }
        // The payload goes under "data" in the object that super.toJson() returns, and Gson's add
        // replaces any "data" member that is already there.
        return super.toJson().also { rootObj ->
            rootObj.add("data", dataObj)
        }
    }
}
