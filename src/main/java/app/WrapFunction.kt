package app

import o.ValueBox

// Wraps the given value in a new ValueBox.
internal object WrapFunction : (Any?) -> ValueBox<Any?> {
    /**
     * Builds a new wrapper on every call; null is wrapped too.
     */
    override fun invoke(p1: Any?): ValueBox<Any?> {
        return ValueBox(p1)
    }
}
