package o

/** A host's listener on a video session: told when the session changes its play state for that host. */
fun interface StateSet {
    fun InstrumentAction()
}
