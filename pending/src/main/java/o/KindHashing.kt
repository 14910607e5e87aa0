/*
 * Narrows hashing() to return a Hashing of the element type A.
 */
package o

interface KindHashing<A> : Hashing<HigherKind<*, A>>, EqualityCheck<A> {

    override fun hashing(): Hashing<A>
}
