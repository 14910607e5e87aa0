package o

/** A step of o.FunctionChain's loop: done with its value, or the value to go on from. */
sealed class Step<out A, out B> {
    class Done<out B>(val value: B) : Step<Nothing, B>()
    class Next<out A>(val next: A) : Step<A, Nothing>()
}

/** Runs a function chain (as the HigherKind it is) on [input]. */
@Suppress("UNCHECKED_CAST")
fun <I, O> applyChain(chain: HigherKind<HigherKind<Any?, I>, O>, input: I): O = (chain as FunctionChain<I, O>).inner(input)

/** [f] as a function chain. */
fun <I, O> toChain(f: (I) -> O): FunctionChain<I, O> = FunctionChain(f)

/** [f] after [g]. */
fun <A, B, C> compose(f: (B) -> C, g: (A) -> B): (A) -> C = { a -> f(g(a)) }
