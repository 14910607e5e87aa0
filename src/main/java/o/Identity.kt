package o

/** Arrow's identity (the tree's o.IdentityFunction and its kin call it): gives its argument back. */
fun <A> identity(a: A): A = a
