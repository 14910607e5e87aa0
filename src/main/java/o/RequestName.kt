package o

/** The name a promise waits under in `PromiseRegistry` (the files' `PromiseKey`, `BridgeEvent`): equal names, one entry. */
data class RequestName(val name: String)
