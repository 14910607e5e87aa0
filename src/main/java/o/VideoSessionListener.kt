package o

/** A host's listener on a video session: told when the session changes its play state for that host. */
fun interface VideoSessionListener {
    fun onStateChanged()
}
