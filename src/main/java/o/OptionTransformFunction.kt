/*
 * Maps an option to a kind: NoneValue returns the stored fb. SomeValue applies ffa to the pair's
 * payload, then passes the pair's first element and ffa to outer.transform; it discards both
 * results and returns outer.unit().
 */
package o

import kotlin.NoWhenBranchMatchedException

class OptionTransformFunction<F>(
    private val outer: ZeroProvider<F>,
    private val fb: HigherKind<*, *>,
    private val ffa: UnaryFunction<Any?, Any?>
) : UnaryFunction<OptionValue, HigherKind<*, *>> {
    override operator fun invoke(ga: OptionValue): HigherKind<*, *> {
        return when (ga) {
            is NoneValue -> fb
            is SomeValue -> {
                val fba = ga.value() as ValuePair
                // This local fb shadows the constructor's fb, which only the NoneValue branch
                // returns.
                val fb = fba.first() as HigherKind<*, *>
                val iterator = fba.getPayload()
                ffa.invoke(iterator)
                outer.transform(fb, ffa)
                outer.unit()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
