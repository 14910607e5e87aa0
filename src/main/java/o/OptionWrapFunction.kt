/*
 * Maps an option to a kind: NoneValue returns other, and SomeValue wraps the pair's payload with
 * outer.wrap but returns outer.unit() rather than that result. Other subtypes throw
 * NoWhenBranchMatchedException.
 */
package o

import kotlin.NoWhenBranchMatchedException

class OptionWrapFunction<F>(
    private val outer: ZeroProvider<F>,
    private val other: HigherKind<*, *>
) : UnaryFunction<OptionValue, HigherKind<*, *>> {
    override operator fun invoke(ga: OptionValue): HigherKind<*, *> {
        return when (ga) {
            is NoneValue -> other
            is SomeValue -> {
                val fba = ga.value() as ValuePair
                fba.first()
                val iterator = fba.getPayload()
                outer.wrap(iterator)
                outer.unit()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
