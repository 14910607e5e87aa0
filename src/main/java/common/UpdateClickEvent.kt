package common

import o.AnalyticsEvent

/** Tracked when the user taps an app-update prompt. */
class UpdateClickEvent(private val label: EventLabel, private val source: EventSource) : AnalyticsEvent {
    override fun toMap(): Map<String, Any> =
        hashMapOf("eventName" to "UpdateClick", "label" to label.value, "source" to source.value)
}
