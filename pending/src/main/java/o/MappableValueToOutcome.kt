/*
 * Wraps each MappableValue in an Outcome; only Mapped values are then bound through the callback.
 */
package o

public class MappableValueToOutcome internal constructor(
    private val callback: ValueMapper
) : (MappableValue) -> Outcome<Any?> {
    override fun invoke(it: MappableValue): Outcome<Any?> = when (it) {
        is MappableValue.Plain -> Outcome.of(it.value)
        is MappableValue.Mapped -> Outcome.of(it.value).bind(callback)
    }
}
