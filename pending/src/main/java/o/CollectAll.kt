package o

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import o.`ViewDataBinding$7`
import o.setEntries

/**
 * Emits every element received from [registration] to [adapter] and cancels [registration] afterwards.
 */
suspend fun <T> collectAll(adapter: FlowCollector<T>, registration: ReceiveChannel<T>) {
    collectAllImpl(adapter, registration, true)
}

/**
 * Emits every element received from [registration] to [adapter] until the channel is closed.
 * When [ensureActive] is set, [registration] is cancelled once collecting ends.
 */
private suspend fun <T> collectAllImpl(adapter: FlowCollector<T>, registration: ReceiveChannel<T>, ensureActive: Boolean) {
    setEntries.InstrumentAction(adapter)
    var cause: Throwable? = null
    try {
        while (true) {
            // A closed channel yields a closed result instead of throwing, so a normal close ends
            // the loop and a close with a cause rethrows it.
            val result = registration.receiveCatching()
            if (result.isClosed) {
                result.exceptionOrNull()?.let { throw it }
                break
            }
            adapter.emit(result.getOrThrow())
        }
    } catch (e: Throwable) {
        // Kept so the finally block can pass the failure along; it stays null on a normal close.
        cause = e
        throw e
    } finally {
        if (ensureActive) `ViewDataBinding$7`.values(registration, cause)
    }
}
