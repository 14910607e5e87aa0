package o

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy as ViewStubBindingAdapter
import kotlin.reflect.KClass

interface ContextualRegistry {

    /**
     * Registers [serializer] as the contextual serializer for [kClass].
     */
    fun <T : Any> contextual(kClass: KClass<T>, serializer: KSerializer<T>) {
        // Wraps the fixed serializer in a provider that ignores the type-argument serializers, so
        // both overloads share one registration path.
        contextual(kClass) { serializer }
    }

    /**
     * Registers a contextual [provider] for a given [kClass].
     * The provider receives the serializers of the type arguments.
     */
    fun <T : Any> contextual(
        kClass: KClass<T>,
        provider: (typeArgumentsSerializers: List<KSerializer<*>>) -> KSerializer<*>
    )

    /**
     * The Sub : Base bound rejects, at compile time, an actualClass that is not a subtype of
     * baseClass.
     */
    fun <Base : Any, Sub : Base> polymorphic(
        baseClass: KClass<Base>, actualClass: KClass<Sub>, actualSerializer: KSerializer<Sub>
    )

    fun <Base : Any> polymorphicDefaultSerializer(
        baseClass: KClass<Base>, defaultSerializerProvider: (value: Base) -> ViewStubBindingAdapter<in Base>?
    )

    fun <Base : Any> polymorphicDefaultDeserializer(
        baseClass: KClass<Base>, defaultSerializerProvider: (className: String?) -> DeserializationStrategy<out Base>?
    )

}
