package o

import kotlin.jvm.internal.Lambda

/**
 * Last step: holds the eighth argument; invoke takes the ninth and calls the uncurried function with all nine.
 */
internal class CurriedLambda8(internal val outer: CurriedLambda7, internal val arg: Any?) :
        Lambda<CurriedFunction>(1), CurriedFunction {
    override fun invoke(p1: Any?): CurriedFunction {
        val l7 = outer; val l6 = l7.outer; val l5 = l6.outer; val l4 = l5.outer
        val l3 = l4.outer; val l2 = l3.outer; val l1 = l2.outer
        return l1.outer.children(l1.arg, l2.arg, l3.arg, l4.arg, l5.arg, l6.arg, l7.arg, arg, p1)
    }
}
