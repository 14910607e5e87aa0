package common

import java.text.NumberFormat
import java.util.Locale

/** The amount with Indian digit grouping, without decimals when it is whole. */
fun Double.toFormattedAmount(): String {
    val format = NumberFormat.getNumberInstance(Locale("en", "IN"))
    format.maximumFractionDigits = if (this % 1.0 == 0.0) 0 else 2
    return format.format(this)
}
