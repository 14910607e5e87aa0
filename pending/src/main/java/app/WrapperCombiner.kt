/*
 * Combines wrapped values by unwrapping both and delegating to the combiner from valueCombiner.
 * Combine holds that work until it is invoked with no arguments.
 */
package app

import kotlin.jvm.internal.Lambda

interface WrapperCombiner<A> : Combiner<Wrapper.Instance<out A>> {
    fun valueCombiner(): Combiner<A>

    class Defaults {
        // Deferred combination of the two wrapped values with the value combiner.
        class Combine<A> internal constructor(
            private val options: WrapperCombiner<A>,
            private val combine: Wrapper.Instance<out A>,
            private val other: Wrapper.Instance<out A>
        ) : Lambda<A>(0), () -> A {
            /**
             * Each call unwraps both instances and calls valueCombiner again, because no result is
             * cached.
             */
            override fun invoke(): A {
                return options.valueCombiner()
                    .combine(Wrappers.unwrap(combine), Wrappers.unwrap(other))
            }
        }
    }
}
