/*
 * Holds the second argument, chained through outer to earlier steps; invoke passes the third
 * onward.
 */
package o

import kotlin.jvm.internal.Lambda

internal class CurriedLambda2(internal val outer: CurriedLambda1, internal val arg: Any?) :
        Lambda<CurriedFunction>(1), CurriedFunction {
    override fun invoke(p1: Any?): CurriedFunction {
        return CurriedLambda3(this, p1)
    }
}
