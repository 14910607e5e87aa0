package o

/** The session held in memory; a logout clears it. */
object SessionCache {
    fun clear() {
        SessionState.setGuestId("")
        SessionState.setRefreshToken("")
    }
}
