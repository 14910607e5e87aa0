/*
 * Holds the third argument; walking outer back reaches earlier arguments and CurriedLambda0's
 * children.
 */
package o

import kotlin.jvm.internal.Lambda

internal class CurriedLambda3(internal val outer: CurriedLambda2, internal val arg: Any?) :
        Lambda<CurriedFunction>(1), CurriedFunction {
    override fun invoke(p1: Any?): CurriedFunction {
        return CurriedLambda4(this, p1)
    }
}
