package common

import o.AnalyticsEvent

/** Tracked when the launcher starts, labelled with the app's version. */
class LaunchEvent(private val label: EventLabel) : AnalyticsEvent {
    override fun toMap(): Map<String, Any> = hashMapOf("eventName" to "Launch", "label" to label.value)
}
