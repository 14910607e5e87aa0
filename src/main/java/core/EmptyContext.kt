package core

/** The KeyedContext with no elements: folding gives the initial value, and removing a key leaves it empty. */
object EmptyContext : KeyedContext {
    override fun <R> fold(initial: R, operation: BinaryFunction<R, KeyedContext.Element, R>): R = initial

    override fun minusKey(key: KeyedContext.Key<*>): KeyedContext = this

    override fun toString(): String = "EmptyContext"
}
