package o

import com.google.gson.JsonObject

// What o.ExperimentConfig reports and merges, written from its calls.

/** An event's name, as a failure event carries it. */
class EventName(val value: String)

/** Why something failed, as a failure event carries it. */
class FailureReason(val value: String)

/** A failure, tracked under its name with its reason as "failureReason". */
class FailureEvent(private val name: EventName, private val reason: FailureReason) : AnalyticsEvent {
    override fun toMap(): Map<String, Any> = mapOf("eventName" to name.value, "failureReason" to reason.value)
}

/** Merges JSON objects: the second's members over the first's, nested objects member by member. */
class JsonMerger private constructor() {
    fun merge(base: JsonObject, overrides: JsonObject): JsonObject {
        val merged = base.deepCopy()
        for ((key, value) in overrides.entrySet()) {
            val current = merged.get(key)
            merged.add(key, if (current is JsonObject && value is JsonObject) merge(current, value) else value.deepCopy())
        }
        return merged
    }

    companion object {
        @JvmField
        val merger = JsonMerger()
    }
}
