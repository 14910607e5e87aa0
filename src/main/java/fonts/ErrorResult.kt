package fonts

/**
 * A failed call as ErrorHandler.handleResult shows it: the endpoint and HTTP code it reports, what
 * to show, and the message to show.
 */
class ErrorResult(val apiEndPoint: String?, val httpCode: Int, val event: Event, val data: Any?) {
    enum class Event {
        SHOW_LOGOUT,
        SHOW_LOGIN_ERROR_DIALOG,
    }
}
