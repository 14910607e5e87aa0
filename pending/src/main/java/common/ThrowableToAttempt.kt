/*
 * Adapts a function from `Throwable` to a higher-kinded value into a `Func1` that returns
 * `Attempt`, by casting the wrapped function's result.
 */
package common

import kotlin.jvm.internal.Lambda

class ThrowableToAttempt internal constructor(private val f: Func1<Throwable, HigherKind<Any, Any?>>): Func1<Throwable, Attempt<Any?>>, Lambda<Attempt<Any?>>(1) {

    override operator fun invoke(`it`: Throwable): Attempt<Any?> {
        // Because generics are erased, only the `Attempt` class is checked at runtime; any other
        // result type throws `ClassCastException`.
        return this.f.invoke(`it`) as Attempt<Any?>
    }

}
