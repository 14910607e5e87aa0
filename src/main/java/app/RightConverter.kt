/*
 * Wraps any value, null included, in an Either.Right when invoked.
 */
package app

import kotlin.jvm.internal.Lambda

object RightConverter : Lambda<Either.Right<Any?>>(1), Mapper<Any?, Either.Right<Any?>> {
    override fun invoke(value: Any?): Either.Right<Any?> {
        return Either.Right(value)
    }
}
