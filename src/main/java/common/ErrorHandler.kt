package common

/** Where the in-house events client (o.EventsClient) and its batcher report the errors they catch and go on after. */
interface ErrorHandler {
    fun logError(e: Throwable)
}
