package o

/** An optional value as the option functions (o.OptionContentFunction and its kin) match it: o.SomeValue holds one, o.NoneValue none. */
abstract class OptionValue

/** The empty o.OptionValue. */
object NoneValue : OptionValue()

/** An o.OptionValue that holds [value]. */
class SomeValue(private val value: Any?) : OptionValue() {
    fun value(): Any? = value
}
