/*
 * A function object that returns the logical negation of its Boolean argument.
 */
package o

object BooleanNegation : (Boolean) -> Boolean {

    override fun invoke(p1: Boolean): Boolean = p1.not()
}
