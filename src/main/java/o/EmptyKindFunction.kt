/*
 * Maps any argument, which is ignored, to the provider's empty kind.
 */
package o

class EmptyKindFunction<F>(
    private val outer: ZeroProvider<F>
) : UnaryFunction<Any?, HigherKind<*, *>> {
    override operator fun invoke(it: Any?): HigherKind<*, *> {
        return outer.empty<Any>()
    }
}
