/*
 * A singleton function object that returns a new createObjectVariable on each invoke call.
 */
package o

object CreateObjectFactory : () -> createObjectVariable {
    override fun invoke(): createObjectVariable = createObjectVariable()
}
