/*
 * Single-argument lambda that flattens each incoming value with the stored MonadOps instance, so
 * it can be passed wherever a UnaryFunction over HigherKind is expected.
 */
package core

import kotlin.jvm.internal.Lambda

/** Flattens each value with the given monad instance. */
class LaunchIntentMapper internal constructor(
    private val outer: Traversable<*>,
    private val callback: HigherKind,
    private val converter: UnaryFunction<*, *>,
    private val impl: MonadOps
) : Lambda<HigherKind>(1), UnaryFunction<HigherKind, HigherKind> {

    override operator fun invoke(it: HigherKind): HigherKind =
        impl.flatten(it)
}
