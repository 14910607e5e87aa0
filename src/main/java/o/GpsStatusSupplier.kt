package o

import dagger.internal.Factory

/**
 * Factory that provides instances of [ProvidedData].
 *
 */
public class GpsStatusSupplier : Factory<Any> {

    public companion object {
        /**
         * Returns a reference to the lazily initialized factory.
         *
         * @return factory
         */
        @JvmStatic
        public fun create(): GpsStatusSupplier = Holder.INSTANCE

        /**
         * Returns a new instance of the data class.
         *
         * @return data class
         */
        @JvmStatic
        public fun provideInstance(): ProvidedData = newInstance()

        /**
         * Creates a new instance of the data class.
         *
         * @return data class instance.
         */
        @JvmStatic
        public fun newInstance(): ProvidedData = ProvidedData()
    }

    /**
     * Returns a new instance of the data class.
     *
     * @return data class.
     */
    override fun get(): Any = provideInstance()


    /**
     * The JVM creates INSTANCE on the first create() call, so one factory is shared, while get()
     * and provideInstance() build a new ProvidedData each time.
     */
    private object Holder {
        val INSTANCE = GpsStatusSupplier()
    }

}
