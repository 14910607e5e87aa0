package core

interface KeyedContext {
    fun <R> fold(
        initial: R,
        operation: BinaryFunction<R, KeyedContext.Element, R>
    ): R

    /**
     * Adding an empty context returns this unchanged. Otherwise each element of context is folded
     * in, and an element whose key is already present replaces the old one.
     */
    operator fun plus(context: KeyedContext): KeyedContext =
        if (context !== EmptyContext) context.fold(this, KeyedContextPlusFold) else this

    fun minusKey(key: KeyedContext.Key<*>): KeyedContext

    /**
     * Key for the elements of [KeyedContext]. [E] is the subtype of [KeyedContext.Element]
     * that can be retrieved using this key.
     */
    interface Key<E : KeyedContext.Element>

    interface Element : KeyedContext {
        /**
         * A key of this [KeyedContext.Element] instance.
         */
        val key: KeyedContext.Key<*>

        /**
         * An element is a context holding only itself, so a lookup succeeds only for its own key
         * and yields null for any other key.
         */
        operator fun <E : KeyedContext.Element> get(key: KeyedContext.Key<E>): E? =
            @Suppress("UNCHECKED_CAST")
            if (this.key == key) this as E else null

        /**
         * A single element folds by applying operation exactly once.
         */
        override fun <R> fold(initial: R, operation: BinaryFunction<R, KeyedContext.Element, R>): R =
            operation.invoke(initial, this)

        /**
         * Removing its own key leaves the empty context. Any other key leaves the element as it
         * is.
         */
        override fun minusKey(key: KeyedContext.Key<*>): KeyedContext =
            if (this.key == key) EmptyContext else this
    }

    object ContextHolder

    companion object {
        /** The shared empty context. */
        @JvmField
        val EMPTY: KeyedContext = createEmpty()

        private fun createEmpty(): KeyedContext {
            val holder = ContextHolder
            return EmptyContext
        }
    }
}
