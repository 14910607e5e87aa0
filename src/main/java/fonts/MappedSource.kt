/*
 * Applies transform to the wrapped source's non-null values; nulls pass through, and consumed
 * values are ignored.
 */
package fonts

internal class MappedSource<FromValue, Value>(private val source: Source<FromValue>, private val transform: (FromValue) -> Value) : Source<Value> {
    override suspend fun get() = source.get()?.let(transform)

    override suspend fun consume(value: Value?) {}
}
