/*
 * Applies ffa to the pair's payload for its effect, discarding the result, and always returns
 * outer.zero().
 */
package o

class PairPayloadFunction<F>(
    private val outer: ZeroProvider<F>,
    private val ffa: UnaryFunction<Any?, Any?>
) : UnaryFunction<ValuePair, HigherKind<*, *>> {
    override operator fun invoke(fba: ValuePair): HigherKind<*, *> {
        fba.first()
        val iterator = fba.getPayload()
        ffa.invoke(iterator)
        return outer.zero<Any>()
    }
}
