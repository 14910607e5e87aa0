package core

/** A KeyedContext of the elements of left followed by element (what KeyedContextPlusFold joins two contexts into). */
class JoinedContext(private val left: KeyedContext, private val element: KeyedContext.Element) : KeyedContext {
    override fun <R> fold(initial: R, operation: BinaryFunction<R, KeyedContext.Element, R>): R =
        operation.invoke(left.fold(initial, operation), element)

    override fun minusKey(key: KeyedContext.Key<*>): KeyedContext {
        if (element[key] != null) return left
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> JoinedContext(newLeft, element)
        }
    }

}
