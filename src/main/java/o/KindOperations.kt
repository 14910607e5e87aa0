package o

/** The operations over a type constructor F that o.ZeroProvider refines and o.EmptyKindFunction and the option functions call. */
interface KindOperations<F> {
    fun <A> zero(): HigherKind<F, A>

    fun <A> empty(): HigherKind<F, A>

    /** [a] in F (o.OptionContentFunction, o.OptionPairFunction, o.OptionWrapFunction). */
    fun <A> wrap(a: A): HigherKind<F, A>

    /** [fa] with [f] applied to what it holds (o.OptionTransformFunction). */
    fun transform(fa: HigherKind<*, *>, f: UnaryFunction<Any?, Any?>): HigherKind<*, *>

    /** Unit in F (o.OptionTransformFunction, o.OptionWrapFunction). */
    fun unit(): HigherKind<*, *>
}
