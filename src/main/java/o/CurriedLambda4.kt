/*
 * Holds the fourth argument; invoke builds a fresh CurriedLambda5 without changing this step, so
 * steps can be reused.
 */
package o

import kotlin.jvm.internal.Lambda

internal class CurriedLambda4(internal val outer: CurriedLambda3, internal val arg: Any?) :
        Lambda<CurriedFunction>(1), CurriedFunction {
    override fun invoke(p1: Any?): CurriedFunction {
        return CurriedLambda5(this, p1)
    }
}
