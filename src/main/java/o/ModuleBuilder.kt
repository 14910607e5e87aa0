/*
 * Sealed base declaring how a module installs its registrations into a SerializersModuleCollector,
 * imported here as ContextualRegistry. It also declares nullable lookups of serializers by class
 * and value, by class with type-argument serializers, or by base class and class name.
 */
package o

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy as ViewStubBindingAdapter
import kotlinx.serialization.modules.SerializersModuleCollector as ContextualRegistry
import kotlin.reflect.KClass

sealed class ModuleBuilder {

    abstract fun install(registry: ContextualRegistry)

    abstract fun <T : Any> serializerFor(
        kClass: KClass<in T>,
        value: T
    ): ViewStubBindingAdapter<T>?

    abstract fun <T : Any> getContextual(
        kClass: KClass<T>,
        typeArgumentsSerializers: List<KSerializer<*>> = emptyList()
    ): KSerializer<T>?

    abstract fun <T : Any> findPolymorphicSerializer(
        baseClass: KClass<in T>,
        className: String?
    ): DeserializationStrategy<out T>?
}
