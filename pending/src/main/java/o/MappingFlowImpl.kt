package o

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import o.onRatingChanged

/**
 * Emits a value of [flow] only when the key computed by [transform] is not
 * equivalent, according to [areEquivalent], to the key of the previously emitted value.
 */
private class MappingFlowImpl<T> constructor(
    private val flow: Flow<T>,
    @JvmField val transform: (T) -> Any?,
    @JvmField val areEquivalent: (Any?, Any?) -> Boolean,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Starts at a marker compared by identity, so the first value is always emitted, even when
        // its key is null.
        var lastValue: Any? = onRatingChanged.Instrument

        flow.collect(object : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val mapped = transform(value)
                if (lastValue !== onRatingChanged.Instrument &&
                    areEquivalent(lastValue, mapped)
                ) return
                // Updated only on emission, so keys are compared with the last emitted value, not
                // the last received one.
                lastValue = mapped
                collector.emit(value)
            }
        })
    }
}
