/*
 * Defers a call: invoking it applies the stored function to the stored value and lazy value.
 */
package app

import kotlin.jvm.internal.Lambda

class EitherLazyRight(
    private val b: Any?,
    private val f: BiMapper<Any?, LazyValue, LazyValue>,
    private val lc: LazyValue
) : Lambda<LazyValue>(0), Thunk<LazyValue> {

    override fun invoke(): LazyValue {
        return f.invoke(b, lc)
    }
}
