package o

import o.`ViewGroupBindingAdapter$2`
import o.`ViewGroupBindingAdapter$OnAnimationRepeat`
import o.ViewStubBindingAdapter
import kotlin.reflect.KClass

/**
 * Each lookup below returns null when nothing matches; getContextual gets no type-argument
 * serializers unless given.
 */
sealed class ModuleBuilder {

    abstract fun install(registry: ContextualRegistry)

    abstract fun <T : Any> serializerFor(
        kClass: KClass<in T>,
        value: T
    ): ViewStubBindingAdapter<T>?

    abstract fun <T : Any> getContextual(
        kClass: KClass<T>,
        typeArgumentsSerializers: List<`ViewGroupBindingAdapter$OnAnimationRepeat`<*>> = emptyList()
    ): `ViewGroupBindingAdapter$OnAnimationRepeat`<T>?

    abstract fun <T : Any> findPolymorphicSerializer(
        baseClass: KClass<in T>,
        className: String?
    ): `ViewGroupBindingAdapter$2`<out T>?
}
