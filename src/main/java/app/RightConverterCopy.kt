/*
 * Wraps any value, null included, in an Either.Right, exactly like RightConverter.
 */
package app

import kotlin.jvm.internal.Lambda

object RightConverterCopy : Lambda<Either.Right<Any?>>(1), Mapper<Any?, Either.Right<Any?>> {
    override fun invoke(value: Any?): Either.Right<Any?> {
        return Either.Right(value)
    }
}
