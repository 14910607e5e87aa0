package com.sendbird.android.params

import com.sendbird.android.internal.utils.getBooleanOrDefault
import com.sendbird.android.internal.utils.getIntOrDefault
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonObject

/**
 * Represents the parameters used to query feed channels.
 *
 * @property includeEmpty By default, this is set to `false`. Set this to `true` to include channels without any messages.
 * @property limit Represents the maximum number of feed channels to retrieve.
 */
public data class FeedChannelListQueryParams @JvmOverloads constructor(
    public var includeEmpty: Boolean = false,
    public var limit: Int = 20,
) {
    /**
     * These keys must match the ones fromJson reads back.
     */
    internal fun toJson(): JsonElement = JsonObject().apply {
        addProperty("limit", limit)
        addProperty("include_empty", includeEmpty)
    }

    internal companion object {
        internal fun fromJson(obj: JsonObject): FeedChannelListQueryParams {
            val limit = obj.getIntOrDefault("limit", 20)
            // A missing include_empty restores as true, unlike the constructor default of false. A
            // missing limit restores as 20, matching the constructor.
            val includeEmpty = obj.getBooleanOrDefault("include_empty", true)
            return FeedChannelListQueryParams(
                includeEmpty = includeEmpty,
                limit = limit,
            )
        }
    }
}
