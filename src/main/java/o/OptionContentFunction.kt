/*
 * Maps an option to a kind: NoneValue becomes the provider's empty kind, and SomeValue has its
 * value cast to ValuePair, with only content() wrapped. Any other subtype throws
 * NoWhenBranchMatchedException.
 */
package o

import kotlin.NoWhenBranchMatchedException

class OptionContentFunction<F>(
    private val outer: ZeroProvider<F>
) : UnaryFunction<OptionValue, HigherKind<*, *>> {
    override operator fun invoke(ga: OptionValue): HigherKind<*, *> {
        return when (ga) {
            is NoneValue -> {
                outer.empty<Any>()
            }
            is SomeValue -> {
                val fba = ga.value() as ValuePair
                outer.wrap(fba.content())
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
