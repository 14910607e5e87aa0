package o

/** The action property of an analytics event (what the user chose, e.g. "join" or "cancel"). */
data class EventAction(val value: String)
