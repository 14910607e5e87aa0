package o

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Performs the given [action] for each received element.
 *
 * The channel is cancelled once the loop ends. If [action] or the receiving fails,
 * the failure is passed on as the cancellation cause and rethrown.
 */
suspend inline fun <E> ReceiveChannel<E>.consumeEach(action: (E) -> Unit) {
    var cause: Throwable? = null
    try {
        for (element in this) action(element)
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        // This also runs when the loop ends normally, with a null cause.
        cancelConsumed(cause)
    }
}

/**
 * An empty channel gives an empty list. The channel is cancelled on every exit path, as in
 * consumeEach.
 */
suspend fun <E> ReceiveChannel<E>.toList(): List<E> = buildList<E> {
    var cause: Throwable? = null
    try {
        for (element in this@toList) {
            add(element)
        }
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        this@toList.cancelConsumed(cause)
    }
}

/**
 * Performs the given [action] for each element received from a new subscription,
 * which is cancelled afterwards.
 */
suspend inline fun <E> BroadcastChannel<E>.consumeEach(action: (E) -> Unit) {
    val channel = openSubscription()
    try {
        for (element in channel) action(element)
    } finally {
        // This runs even when action throws. The subscription is cancelled without a cause.
        channel.cancel()
    }
}


@PublishedApi
internal fun ReceiveChannel<*>.cancelConsumed(e: Throwable?) {
    val cause = e?.let {
        // A CancellationException is passed on unchanged. Any other failure is wrapped, since
        // cancel only takes a CancellationException.
        if (e is CancellationException) return@let e
        CancellationException("Channel was consumed, consumer had failed", e)
    }
    cancel(cause)
}
