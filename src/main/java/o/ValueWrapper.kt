package o

/** A list that is never empty: its first element and the rest (o/ValueMapper, o/PairCombiner). */
class ValueWrapper<out A>(val head: A, val tail: List<A>) {
    companion object {
        /** The one-element list of the value. */
        @JvmStatic
        fun <A> wrap(value: A): ValueWrapper<A> = ValueWrapper(value, emptyList())
    }
}

/** A container whose content can be mapped (o/PairCombiner). */
interface ValueContainer<out T> {
    fun <R> map(f: (T) -> R): ValueContainer<R>
}
