package o

/** A flow state's extra as a whole number. */
object IntConverter {
    /** The number, or the whole number a text holds; [fallback] for anything else. */
    @JvmStatic
    fun toIntOr(value: Any?, fallback: Int): Int = when (value) {
        is Number -> value.toInt()
        is String -> value.toIntOrNull() ?: fallback
        else -> fallback
    }
}
