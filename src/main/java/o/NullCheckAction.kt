/*
 * Function object that takes a getFrictionScalar and does nothing with it.
 */
package o

import o.getFrictionScalar

object NullCheckAction : (getFrictionScalar) -> Unit {
    override fun invoke(moduleBuilder: getFrictionScalar) {
        // Intentionally registers nothing
    }
}
