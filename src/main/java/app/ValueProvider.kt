/*
 * Combines a value source and holder, and exposes the underlying source through provider().
 */
package app

interface ValueProvider<A> : ValueSource<ValueCallback.Stub<out A>>, ValueHolder<A> {
    fun provider(): ValueSource<A>

    class Holder
}
