package common

/**
 * The services of the user's session.
 */
class SessionServices(private val sessionManager: SessionManager) {
    fun getSessionManager(): SessionManager = sessionManager
}
