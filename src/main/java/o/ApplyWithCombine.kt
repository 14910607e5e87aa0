/*
 * Applies a LeftRight that may hold a function to the stored pair l and r. Left values are merged
 * through outer.provider, and any function present is called with r. Each input case maps to one
 * result case: Left stays Left, while Right and Both both produce Both.
 */
package o

import app.Either as LeftRight

class ApplyWithCombine internal constructor(private val l: Any?, private val r: Any?, private val outer: Transformable<*>, private val message: FunctionHolder) :
    Function1<HigherKind<*, *>, LeftRight<*, *>> {
    override fun invoke(it: HigherKind<*, *>): LeftRight<*, *> {
        return when(val f = it as LeftRight<*, *>){
            is LeftRight.Left ->{
                val leftValue = f.value
                // Argument order matters: l is passed first and the incoming left value second.
                LeftRight.Left((outer.provider as Combiner<Any?>).combine(l, leftValue))
            }
            is LeftRight.Right ->{
                // With no incoming left value there is nothing to combine, so l becomes the left
                // side unchanged.
                val reducer = f.value as (Any?) -> Any?
                LeftRight.Both(l, reducer(r))
            }
            is LeftRight.Both ->{
                val v = f.left
                val reducer = f.right as (Any?) -> Any?
                LeftRight.Both((outer.provider as Combiner<Any?>).combine(l, v), reducer(r))
            }
        }
    }
}
