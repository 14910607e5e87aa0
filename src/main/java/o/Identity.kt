package o

/** Arrow's identity (the tree's o.IdentityFunction and its kin call it): gives its argument back. */
fun <A> identity(a: A): A = a

/** The owner of identity that reflection names (o.IdentityFunctionReference's getOwner, Arrow's arrow-core-data module). */
object Identity {
    fun <A> identity(a: A): A = a
}
