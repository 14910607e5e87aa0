/*
 * Requires implementers to supply zero(), returning a kind of type F.
 */
package o

interface ZeroProvider<F> : KindOperations<F> {

    override fun <A> zero(): HigherKind<F, A>
}
