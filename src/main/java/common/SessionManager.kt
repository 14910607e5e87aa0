package common

import com.app.dream11.model.ErrorModel

/**
 * The user's session: its stored token, cleared when the server refuses it, and the errors the
 * server reports against it.
 */
class SessionManager(private val device: DeviceInfo, private val appService: AppService) {
    private val session = Session()

    init {
        instance = this
    }

    fun getSession(): Session = session

    fun clearSession() {
        device.getStorage().getPreferences().putString("session_token", null)
    }

    fun expireSession() {
        session.expired = true
        clearSession()
    }

    fun resolveError(url: String, error: ErrorModel): ErrorModel = error

    /**
     * The current session; refresh() starts it anew after a cold start.
     */
    inner class Session {
        @Volatile
        var expired = false
        private var startedAt = System.currentTimeMillis()

        /** A stored session token that the server has not refused. */
        fun isUserLoggedIn(): Boolean =
            !expired && device.getStorage().getPreferences().getString("session_token", null) != null

        fun refresh() {
            startedAt = System.currentTimeMillis()
            expired = false
        }
    }

    companion object {
        @Volatile
        private var instance: SessionManager? = null

        @JvmStatic
        fun getInstance(): SessionManager = instance!!
    }
}
