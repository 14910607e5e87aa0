package o

/** The client config's filter of one event: the destination codes whose flag is reversed for it. */
data class ReversedActions(val destinationCodes: List<String>?)
