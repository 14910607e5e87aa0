package shared

/** The factories registered with registerFactory (shared.WrapWidthRegistration's), in registration order. */
object FactoryRegistry {
    val factories = ArrayList<() -> Any>()
}

fun registerFactory(factory: () -> Any) {
    FactoryRegistry.factories.add(factory)
}

/** The shared instance that shared.WrapWidthRegistration's first factory hands out: this object. */
object SharedInstanceProvider {
    @JvmStatic
    fun get(): SharedInstanceProvider = this
}
