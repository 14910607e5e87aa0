/*
 * Routes Kotlin reflection requests for classes, packages, lambdas, function references and
 * property references to one ReflectionFactory, chosen once when the object initializes. Each
 * public method is a one-line delegation exposed as a JVM static method, and the type aliases name
 * what those calls return. Which factory is chosen decides what the returned reflection objects
 * can do.
 */
package o

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.MutablePropertyReference1
import kotlin.jvm.internal.MutablePropertyReference2
import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.PropertyReference1
import kotlin.jvm.internal.PropertyReference2
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KDeclarationContainer as DeclarationContainer

// The kotlin.reflect types that kotlin.jvm.internal.ReflectionFactory's calls give, under this copy's names.
private typealias CallableFunction = kotlin.jvm.internal.FunctionBase<*>
private typealias ClassReflection = kotlin.reflect.KClass<*>
private typealias FunctionReflection = kotlin.reflect.KFunction<*>
private typealias Property0Reflection = kotlin.reflect.KProperty0<*>
private typealias MutableProperty0Reflection = kotlin.reflect.KMutableProperty0<*>
private typealias Property1Reflection = kotlin.reflect.KProperty1<*, *>
private typealias MutableProperty1Reflection = kotlin.reflect.KMutableProperty1<*, *>
private typealias Property2Reflection = kotlin.reflect.KProperty2<*, *, *>
private typealias MutableProperty2Reflection = kotlin.reflect.KMutableProperty2<*, *, *>

object ReflectionHolder {

    // Uses the full reflection implementation when it can be loaded, else the default factory
    private val factory: ReflectionFactory = try {
        // The implementation is looked up by name, so this still runs when that class is absent;
        // newInstance needs an accessible no-argument constructor, and the cast requires a
        // ReflectionFactory subclass.
        val factoryInstance = Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance() as ReflectionFactory
        factoryInstance
    } catch (e: ClassCastException) {
        ReflectionFactory()
    } catch (e: ClassNotFoundException) {
        ReflectionFactory()
    } catch (e: InstantiationException) {
        ReflectionFactory()
    } catch (e: IllegalAccessException) {
        ReflectionFactory()
    }

    // Passes an empty module name; the overload below lets callers such as
    // IdentityFunctionReference name the module, or pass null.
    @JvmStatic
    fun kotlinClass(c: Class<*>): DeclarationContainer = factory.getOrCreateKotlinPackage(c, "")

    @JvmStatic
    fun kotlinClass(c: Class<*>, s: String?): DeclarationContainer = factory.getOrCreateKotlinPackage(c, s)

    @JvmStatic
    fun kotlinClassOf(c: Class<*>): ClassReflection = factory.getOrCreateKotlinClass(c)

    @JvmStatic
    fun renderLambda(lambda: Lambda<*>): String = factory.renderLambdaToString(lambda)

    // Renders any FunctionBase through the same lambda-rendering call as renderLambda.
    @JvmStatic
    fun renderType(v: CallableFunction): String {
        return factory.renderLambdaToString(v)
    }

    @JvmStatic
    fun functionOf(f: FunctionReference): FunctionReflection = factory.function(f)

    @JvmStatic
    fun property0Of(p: PropertyReference0): Property0Reflection = factory.property0(p)

    @JvmStatic
    fun mutableProperty0Of(mp: MutablePropertyReference0): MutableProperty0Reflection = factory.mutableProperty0(mp)

    @JvmStatic
    fun property1Of(p: PropertyReference1): Property1Reflection = factory.property1(p)

    @JvmStatic
    fun mutableProperty1Of(mp: MutablePropertyReference1): MutableProperty1Reflection = factory.mutableProperty1(mp)

    @JvmStatic
    fun property2Of(p: PropertyReference2): Property2Reflection = factory.property2(p)

    @JvmStatic
    fun mutableProperty2Of(mp: MutablePropertyReference2): MutableProperty2Reflection = factory.mutableProperty2(mp)
}
