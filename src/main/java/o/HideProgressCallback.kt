package o

/** Told by o.HideProgressListener when the app posts that a React fragment's progress is to be hidden (written from its call). */
fun interface HideProgressCallback {
    fun onHideProgress()
}
