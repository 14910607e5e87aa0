package o

/** What o.ValuesInvoker and o.DollarValuesInvoker make of a value (o.OverflowLayoutParams' converter makes one too). */
class Output(val values: List<Any?>)

/** Makes an o.Output of a value (written from o.ValuesInvoker and o.DollarValuesInvoker). */
object Outputs {
    /** The values [obj] holds: an iterable's elements, else [obj] itself; none for null. */
    fun extractValues(obj: Any?): Output = Output(
        when (obj) {
            null -> emptyList()
            is Iterable<*> -> obj.toList()
            else -> listOf(obj)
        }
    )

    /** Those values as text. */
    fun formatValues(obj: Any?): Output = Output(extractValues(obj).values.map { it.toString() })
}
