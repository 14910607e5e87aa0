package o

/** The card number's length bounds before (or without) its BIN's: the card field's own defaults. */
object DefaultLimits {
    @JvmStatic
    val maxLength = 23

    @JvmStatic
    val minLength = 0
}
