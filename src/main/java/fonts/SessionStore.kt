package fonts

/** The signed-in session the auth plugin holds. */
interface SessionStore {
    fun isSessionValid(): Boolean
}
