package o

/** Dagger's factory as the Kotlin factories of package o name it (o.GpsStatusSupplier); Java files get
 * dagger.internal.Factory through src/build/rewrite-runtime-names.py. */
typealias ObjectFactory = dagger.internal.Factory<Any>
