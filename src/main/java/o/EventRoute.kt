package o

/** One destination's copy of an event, as the client config routes it. */
data class EventRoute(val isEnabled: Boolean, val event: Event)
