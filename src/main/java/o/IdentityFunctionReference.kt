/*
 * Acts as a reflectable one-argument function reference to Identity.identity. Invoking it
 * delegates to that function, while name, owner and JVM signature describe the function to
 * reflection; the owner is resolved through ReflectionHolder in module arrow-core-data.
 */
package o

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer

object IdentityFunctionReference : FunctionReference(1), UnaryFunction<HigherKind<*, *>, Any?> {

    override fun invoke(p1: HigherKind<*, *>): Any? {
        return Identity.identity(p1)
    }

    override val name: String
        get() = "identity"

    override fun getOwner(): KDeclarationContainer =
        ReflectionHolder.kotlinClass(Identity::class.java, "arrow-core-data")

    override fun getSignature(): String = "identity(Ljava/lang/Object;)Ljava/lang/Object;"
}
