/*
 * Implements the suspending Throwable-to-Boolean function type, so instances work as predicates.
 */
package core

// Accepts every error.
class AcceptAnyError : suspend (Throwable) -> Boolean {
    override suspend fun invoke(throwable: Throwable): Boolean {
        return true
    }
}
