/*
 * A function object that maps a class to its array component type, or to null if the class is not
 * an array.
 */
package o

object ComponentTypeFunction : (Class<*>) -> Class<*>? {

    override fun invoke(p1: Class<*>): Class<*>? = p1.componentType
}
