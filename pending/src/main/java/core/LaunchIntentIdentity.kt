/*
 * Singleton function object that forwards its one argument to IdentityFunctions.identity and,
 * through the FunctionReference overrides, reports a fixed name, owner package and JVM signature
 * for reflection.
 */
package core

import kotlin.jvm.internal.FunctionReference

/** Reference to the identity function. */
object LaunchIntentIdentity : FunctionReference(1), UnaryFunction<HigherKind, HigherKind> {

    override operator fun invoke(p: HigherKind): HigherKind = IdentityFunctions.identity(p)

    override fun getName(): String = "identity"

    override fun getOwner(): DeclarationContainer = Reflections.getOrCreatePackage(IdentityFunctions::class.java,
        "arrow-core-data")

    override fun getSignature(): String = "identity(Ljava/lang/Object;)Ljava/lang/Object;"
}
