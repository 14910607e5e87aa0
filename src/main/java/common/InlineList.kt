/*
 * A value-class list that allocates nothing for zero or one element. On the second element, plus
 * moves to an ArrayList with capacity four, then appends in place and wraps that same list again.
 */
package common

@JvmInline
value class InlineList<E>(private val holder: Any? = null) {

    /** Holds nothing, a single element, or an [ArrayList] of elements. */
    @Suppress("UNCHECKED_CAST")
    operator fun plus(element: E): InlineList<E> {
        if (DebugSettings.assertionsEnabled() && element is List<*>) {
            throw AssertionError()
        }
        return when (holder) {
            null -> InlineList(element)
            is ArrayList<*> -> {
                (holder as ArrayList<E>).add(element)
                InlineList(holder)
            }
            else -> {
                val list = ArrayList<E>(4)
                list.add(holder as E)
                list.add(element)
                InlineList(list)
            }
        }
    }
}
