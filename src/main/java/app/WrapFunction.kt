package app

import o.asInterface

// Wraps the given value in a new asInterface.
internal object WrapFunction : (Any?) -> asInterface<Any?> {
    /**
     * Builds a new wrapper on every call; null is wrapped too.
     */
    override fun invoke(p1: Any?): asInterface<Any?> {
        return asInterface(p1)
    }
}
