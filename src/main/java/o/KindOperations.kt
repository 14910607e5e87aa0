package o

/** The operations over a type constructor F that o.ZeroProvider refines and o.EmptyKindFunction calls. */
interface KindOperations<F> {
    fun <A> zero(): HigherKind<F, A>

    fun <A> empty(): HigherKind<F, A>
}
