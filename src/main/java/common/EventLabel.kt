package common

/** The label value of a tracked event. */
class EventLabel(val value: String)
