package common

/** The screen a tracked event came from. */
class EventSource(val value: String)
