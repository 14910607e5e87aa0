package fonts

/**
 * The time this launch of the app began, as a millisecond timestamp string.
 */
object LaunchTracker {
    var launchTime: String? = null
}
