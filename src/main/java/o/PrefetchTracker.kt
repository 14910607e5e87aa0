package o

/**
 * What the home prefetch did, by screen: a screen is tracked with no result when its request starts, then holds
 * its result, the response's data or the failure.
 */
object PrefetchTracker {
    private val screens = HashMap<String, Any?>()

    /** The screens tracked, with their results (null while a request runs). */
    val results: Map<String, Any?>
        get() = screens

    fun trackScreen(screen: String) {
        screens[screen] = null
    }

    fun trackResult(screen: String, result: Any?) {
        screens[screen] = result
    }
}
