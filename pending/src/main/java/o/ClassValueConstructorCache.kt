/*
 * Caches one exception-converting function per exception class, built by
 * ExceptionConstructors.createConstructor the first time that class is looked up. ClassValue keeps
 * each result tied to its class, and constructorFor reads through that cache.
 */
package o

internal object ClassValueConstructorCache : ConstructorCache() {

    private val cache = object : ClassValue<UnaryFunction<Throwable, Throwable>>() {
        public override fun computeValue(c: Class<*>?): UnaryFunction<Throwable, Throwable>? =
                createConverter(c)
    }

    @Suppress("UNCHECKED_CAST")
    private fun createConverter(c: Class<*>?): UnaryFunction<Throwable, Throwable> =
            ExceptionConstructors.createConstructor(c as Class<out Throwable>)

    override fun constructorFor(c: Class<out Throwable>): UnaryFunction<Throwable, Throwable> {
        return cache[c] as UnaryFunction<Throwable, Throwable>
    }
}
