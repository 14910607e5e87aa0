package o

/** The length of a grouped card number: its digits and a separator before each further group of four. */
object LengthCalculator {
    @JvmStatic
    fun withSeparators(digits: Int): Int = if (digits > 0) digits + (digits - 1) / 4 else 0
}
