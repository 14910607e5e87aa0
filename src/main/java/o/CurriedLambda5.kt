/*
 * Holds the fifth argument beside its outer link; invoke wraps the sixth in CurriedLambda6.
 */
package o

import kotlin.jvm.internal.Lambda

internal class CurriedLambda5(internal val outer: CurriedLambda4, internal val arg: Any?) :
        Lambda<CurriedFunction>(1), CurriedFunction {
    override fun invoke(p1: Any?): CurriedFunction {
        return CurriedLambda6(this, p1)
    }
}
