package o

import kotlin.jvm.internal.Lambda

// First step of a curried call: each step captures one argument and returns the next step.
public class CurriedLambda0(internal val children: UncurriedFunction) :
        Lambda<CurriedFunction>(1), CurriedFunction {
    override fun invoke(p1: Any?): CurriedFunction {
        // Returns a new step instead of storing p1, so this step can be reused for other calls.
        return CurriedLambda1(this, p1)
    }
}
