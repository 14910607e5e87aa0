/*
 * Holds the sixth argument; invoke leaves this step unchanged and wraps the seventh in
 * CurriedLambda7.
 */
package o

import kotlin.jvm.internal.Lambda

internal class CurriedLambda6(internal val outer: CurriedLambda5, internal val arg: Any?) :
        Lambda<CurriedFunction>(1), CurriedFunction {
    override fun invoke(p1: Any?): CurriedFunction {
        return CurriedLambda7(this, p1)
    }
}
