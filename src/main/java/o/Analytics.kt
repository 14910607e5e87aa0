package o

/** The analytics side of a user session: the reported user becomes the session's user. */
object Analytics {
    fun track(event: UserSessionEvent) {
        SessionState.setUserId(event.userId)
    }
}
