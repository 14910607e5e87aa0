package o

/** Reads a stored value (a flow state's extra) as a number, with a default when it is none. */
object Conversions {
    @JvmStatic
    fun toInt(value: Any?, defaultValue: Int): Int = when (value) {
        is Number -> value.toInt()
        is String -> value.toIntOrNull() ?: defaultValue
        else -> defaultValue
    }
}
