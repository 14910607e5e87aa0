/*
 * Declares a single-method source that yields an integer on request.
 */
package core

interface IntValueSource {

    fun value(): Int
}
