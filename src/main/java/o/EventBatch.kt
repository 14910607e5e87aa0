/*
 * Wraps analytics events that Gson serializes under the key "batch". equals and hashCode compare
 * array contents, because arrays in data classes otherwise compare by identity.
 */
package o

import com.google.gson.annotations.SerializedName

data class EventBatch(
    @SerializedName(value = "batch") val events: Array<AnalyticsEvent> = emptyArray()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as EventBatch

        if (!events.contentEquals(other.events)) return false

        return true
    }

    override fun hashCode(): Int {
        return events.contentHashCode()
    }
}
