/*
 * Holds one page of poll change logs. The secondary constructor parses a response, requiring next
 * and has_more while defaulting updated and deleted to empty lists.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.getAsJsonObjectList
import com.sendbird.android.internal.utils.getAsLongList
import com.sendbird.android.internal.utils.getBooleanOrThrow
import com.sendbird.android.internal.utils.getStringOrThrow
import com.sendbird.android.poll.Poll
import com.sendbird.android.shadow.com.google.gson.JsonObject

internal class PollChangeLogsResult(
    val updatedPolls: List<Poll>,
    val deletedPollIds: List<Long>,
    val token: String,
    val hasMore: Boolean
) {
    /**
     * The largest updatedAt among updated polls, or 0 when there are none; for example, values 5
     * and 9 give 9. Only toString reads it.
     */
    private val latestUpdatedTs = updatedPolls.maxOfOrNull { it.updatedAt } ?: 0L

    /**
     * Reading next or has_more goes through the OrThrow helpers, unlike the list fields, which
     * fall back to empty lists.
     */
    constructor(context: SendbirdContext, response: JsonObject) : this(
        updatedPolls = response.getAsJsonObjectList("updated", emptyList()).map { Poll.newInstance(context, it) },
        deletedPollIds = response.getAsLongList("deleted", emptyList()),
        token = response.getStringOrThrow("next"),
        hasMore = response.getBooleanOrThrow("has_more")
    )

    override fun toString(): String {
        return "PollChangeLogsResult{" +
            "updatedPolls=" + updatedPolls +
            ", deletedPollIds=" + deletedPollIds +
            ", token='" + token + '\'' +
            ", hasMore=" + hasMore +
            ", latestUpdatedTs=" + latestUpdatedTs +
            '}'
    }
}
