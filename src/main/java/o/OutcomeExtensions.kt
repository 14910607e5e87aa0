/*
 * Unwraps an Outcome with a fallback run only on Failure, and builds Successes.
 */
package o

fun <T> Outcome<T>.getOrElse(default: () -> T): T = when (this) {
    is Outcome.Failure -> default()
    is Outcome.Success -> identity(value)
}

fun <A> success(value: A): Outcome<A> = Outcome.Success(value)
