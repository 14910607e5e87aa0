/*
 * A function object that returns its Option argument unchanged, through identity.
 */
package o

object MonadFilterIdentity : (Option<Any?>) -> Option<Any?> {

    override fun invoke(p1: Option<Any?>): Option<Any?> = identity(p1)
}
