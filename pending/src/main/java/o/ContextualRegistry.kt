package o

import o.`ViewGroupBindingAdapter$2`
import o.`ViewGroupBindingAdapter$OnAnimationRepeat`
import o.ViewStubBindingAdapter
import kotlin.reflect.KClass

interface ContextualRegistry {

    /**
     * Registers [serializer] as the contextual serializer for [kClass].
     */
    fun <T : Any> contextual(kClass: KClass<T>, serializer: `ViewGroupBindingAdapter$OnAnimationRepeat`<T>) {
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
        provider: (typeArgumentsSerializers: List<`ViewGroupBindingAdapter$OnAnimationRepeat`<*>>) -> `ViewGroupBindingAdapter$OnAnimationRepeat`<*>
    )

    /**
     * The Sub : Base bound rejects, at compile time, an actualClass that is not a subtype of
     * baseClass.
     */
    fun <Base : Any, Sub : Base> polymorphic(
        baseClass: KClass<Base>, actualClass: KClass<Sub>, actualSerializer: `ViewGroupBindingAdapter$OnAnimationRepeat`<Sub>
    )

    fun <Base : Any> polymorphicDefaultSerializer(
        baseClass: KClass<Base>, defaultSerializerProvider: (value: Base) -> ViewStubBindingAdapter<in Base>?
    )

    fun <Base : Any> polymorphicDefaultDeserializer(
        baseClass: KClass<Base>, defaultSerializerProvider: (className: String?) -> `ViewGroupBindingAdapter$2`<out Base>?
    )

}
