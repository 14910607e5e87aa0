package fonts

/**
 * Shared state of the string decoders: the lock they take and their loop index.
 */
object DecodeState {
    @JvmField
    val lock = Any()

    @JvmField
    var index = 0
}
