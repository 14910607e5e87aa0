package core

import kotlin.jvm.internal.Lambda

/** Wraps the converter's result in a [ValueBox]. */
class LaunchIntentWrapper internal constructor(
    private val converter: UnaryFunction<Any?, Any?>
) : Lambda<ValueBox<Any?>>(1), UnaryFunction<Any?, ValueBox<Any?>> {

    /**
     * The converter runs on every call, and a null result is boxed rather than skipped.
     */
    override operator fun invoke(it: Any?): ValueBox<Any?> =
        ValueBox(converter.invoke(it))
}
