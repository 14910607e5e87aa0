/*
 * Holds the first argument and its CurriedLambda0 link; invoke wraps the second argument in
 * CurriedLambda2.
 */
package o

import kotlin.jvm.internal.Lambda

internal class CurriedLambda1(internal val outer: CurriedLambda0, internal val arg: Any?) :
        Lambda<CurriedFunction>(1), CurriedFunction {
    override fun invoke(p1: Any?): CurriedFunction {
        return CurriedLambda2(this, p1)
    }
}
