/*
 * Fold step behind KeyedContext.plus: it drops the element's key from the accumulated context,
 * then keeps the element alone or joins it after what remains.
 */
package core

import kotlin.jvm.internal.Lambda

object KeyedContextPlusFold : Lambda<KeyedContext>(2),
    BinaryFunction<KeyedContext, KeyedContext.Element, KeyedContext> {

    override operator fun invoke(acc: KeyedContext, element: KeyedContext.Element): KeyedContext {
        val left = acc.minusKey(element.key)
        // If the accumulator held only that key, the element replaces it outright.
        return if (left === EmptyContext)
            element
        else
            JoinedContext(left, element)
    }
}
