package app

/** An optional value (Arrow's Option as app.Either hands out a side): PresentValue holds one, EmptyValue none. */
sealed class OptionalValue<out A> {
    companion object {
        fun <A> of(value: A): OptionalValue<A> = PresentValue(value)

        fun <A> empty(): OptionalValue<A> = EmptyValue
    }
}

object EmptyValue : OptionalValue<Nothing>()

data class PresentValue<out A>(val value: A) : OptionalValue<A>()
