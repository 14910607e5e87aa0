package fonts

import o.ListenerInterceptor

/**
 * Events of the app's HTTP client.
 */
object NetworkEvents {
    /**
     * What the HTTP client asks of the app: the session's token and id, and what to do with
     * server errors, refused and expired sessions.
     */
    interface Callback : ListenerInterceptor.Listener {
        fun getTokenValue(): String?

        fun getSessionId(): String

        fun handleError(code: Int, response: String?, url: String): Boolean

        fun getTokenPair(): Pair<String, String>

        override fun onUnauthorized(isChatType: Boolean)

        fun handleEndPointError(errorCode: Int, errorBody: String?, url: String): Boolean

        fun onSessionExpired()

        fun getTokenReqCoolOffPeriodInMillis(): Long
    }
}
