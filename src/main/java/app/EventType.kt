package app

/** app.AppBackgroundCompletedEvent's "event", written from its call (getValue()). */
data class EventType(val value: String)
