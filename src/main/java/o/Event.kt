package o

import com.dream.sports.events.filters.EventDestinations

/**
 * An event handed to the events mediator: its name and properties, the destinations it asks for,
 * whether it is a system event (sent at once, never batched) and its id (empty until the mediator
 * gives it one).
 */
data class Event @JvmOverloads constructor(
    val eventName: String,
    var params: HashMap<String, Any>,
    val destinations: List<EventDestinations>? = null,
    val isSystemEvent: Boolean = false,
    var eventId: String = ""
) : AnalyticsEvent {
    override fun toMap(): Map<String, Any> = HashMap(params).apply { put("eventName", eventName) }
}
