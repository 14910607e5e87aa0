/*
 * Maps an option to a kind: NoneValue becomes the provider's empty kind, and SomeValue has its
 * value cast to ValuePair, with the whole pair wrapped. Any other subtype throws
 * NoWhenBranchMatchedException.
 */
package o

import kotlin.NoWhenBranchMatchedException

class OptionPairFunction<F>(
    private val outer: ZeroProvider<F>
) : UnaryFunction<OptionValue, HigherKind<*, *>> {
    override operator fun invoke(ga: OptionValue): HigherKind<*, *> {
        return when (ga) {
            is NoneValue -> {
                outer.empty<Any>()
            }
            is SomeValue -> {
                val fba = ga.value() as ValuePair
                outer.wrap(fba)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
