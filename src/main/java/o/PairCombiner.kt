/*
 * A function object that pairs a value with the full element list of each non-empty list in the
 * container, rebuilt as head plus tail.
 */
package o

object PairCombiner : (Any?, ValueContainer<ValueWrapper<Any?>>) -> ValueContainer<ValueWrapper<Any?>> {
    override fun invoke(
        a: Any?,
        lnel: ValueContainer<ValueWrapper<Any?>>,
    ): ValueContainer<ValueWrapper<Any?>> =
        lnel.map { nonEmptyList ->
            ValueWrapper(a, listOf(nonEmptyList.head) + nonEmptyList.tail)
        }
}
