/*
 * Holds the seventh argument and its outer chain; invoke hands the eighth argument to
 * CurriedLambda8.
 */
package o

import kotlin.jvm.internal.Lambda

internal class CurriedLambda7(internal val outer: CurriedLambda6, internal val arg: Any?) :
        Lambda<CurriedFunction>(1), CurriedFunction {
    override fun invoke(p1: Any?): CurriedFunction {
        return CurriedLambda8(this, p1)
    }
}
