package com.sendbird.android.message

import com.sendbird.android.internal.utils.addIfNonNull
import com.sendbird.android.internal.utils.getLongOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.shadow.com.google.gson.JsonObject

/**
 * Represents user feedback for a message.
 *
 * @property id The unique identifier for the feedback entry.
 * @property rating The user's rating for the message represented as a value of [FeedbackRating].
 * @property comment An optional comment providing additional details about the feedback.
 */
data class Feedback internal constructor(
    val id: Long,
    val rating: FeedbackRating,
    val comment: String?
) {
    /**
     * Converts the feedback data into a `JsonObject`.
     *
     * @return A `JsonObject` representation of the feedback.
     */
    internal fun toJson(): JsonObject = JsonObject().apply {
        addProperty("id", id)
        // The rating is written as its value string, which is the same field create reads back
        // through FeedbackRating.from.
        addProperty("rating", rating.value)
        addIfNonNull("comment", comment)
    }

    companion object {
        /**
         * Creates an [Feedback] instance from the given [JsonObject].
         *
         * @param obj The [JsonObject] containing feedback data
         * @return An [Feedback] instance if the JSON contains valid feedback information, or `null` if the data is malformed or missing required fields.
         */
        internal fun create(obj: JsonObject): Feedback? {
            // The id and rating are required, and a missing one rejects the whole entry.
            val id = obj.getLongOrNull("id") ?: return null
            val rating = obj.getStringOrNull("rating")?.let(FeedbackRating::from) ?: return null
            // The comment is optional and stays null when absent.
            val comment = obj.getStringOrNull("comment")
            return Feedback(id, rating, comment)
        }
    }
}
