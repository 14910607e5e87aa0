/*
 * A singleton function value that passes each ICustomTabsCallback argument to
 * receiveFile.identity, with accessors that describe that target's name, JVM signature and owning
 * package.
 */
package app

import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import o.HigherKind as ICustomTabsCallback
import o.Identity as receiveFile

// Reference to arrow-core's identity function.
internal object IdentityFunction : (ICustomTabsCallback<*, *>) -> ICustomTabsCallback<*, *> {
    fun getName(): String {
        return "identity"
    }

    fun getSignature(): String {
        // The descriptor is in JVM form: one Object parameter and an Object return type.
        return "identity(Ljava/lang/Object;)Ljava/lang/Object;"
    }

    override fun invoke(p1: ICustomTabsCallback<*, *>): ICustomTabsCallback<*, *> {
        return receiveFile.identity(p1)
    }

    fun getOwner(): KDeclarationContainer {
        // Builds the owner from receiveFile's Java class, with "arrow-core" as the module name.
        return Reflection.getOrCreateKotlinPackage(receiveFile::class.java, "arrow-core")
    }
}
