package fonts

/**
 * How long to wait before the next attempt to reconnect.
 */
interface BackoffPolicy {
    fun delayMillis(attempt: Int): Long
}
