package fonts

/**
 * Runs after a fetch reports "fetchSuccess": counts the successes of this process.
 */
object FetchSuccessHandler {
    @Volatile
    private var handled = 0

    fun handle() {
        handled++
    }
}
