/*
 * Supplies two flow building blocks. CancellableFlowImpl checks the collecting coroutine's job
 * before passing each value downstream, and BlockChannelFlow runs a suspending producer block in a
 * channel-backed flow, keeping that block across fusion through create.
 */
package o

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlow

/**
 * A wrapper around a [Flow] that checks for cancellation before every emitted value.
 */
private class CancellableFlowImpl<T : Any>(
    private val flow: Flow<T>,
) : CancellableFlow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(CancellableCollector(collector))
    }

    private class CancellableCollector<T : Any>(
        private val delegate: FlowCollector<T>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Throws CancellationException once the collecting job is cancelled, so a source that
            // never suspends still stops.
            currentCoroutineContext().ensureActive()
            delegate.emit(value)
        }
    }
}

interface CancellableFlow<T : Any> : Flow<T>

/**
 * A [ChannelFlow] whose values are produced by running [transform] in the producer scope.
 */
@OptIn(InternalCoroutinesApi::class)
internal open class BlockChannelFlow<T> constructor(
    private val transform: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : ChannelFlow<T>(
    context,
    capacity,
    onBufferOverflow
)
{
    override fun toString(): String {
        return "block[$transform] -> " + super.toString()
    }

    /**
     * ChannelFlow calls this when operators such as buffer or flowOn fuse; the same block then
     * runs with the new settings.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow,
    ): ChannelFlow<T> {
        return BlockChannelFlow<T>(
          transform,
          context,
          capacity,
          onBufferOverflow
        )
    }

    /**
     * Runs the block with the producer scope as receiver; whatever it sends reaches the collector
     * through the channel.
     */
    protected override suspend fun collectTo(scope: ProducerScope<T>) {
        scope.transform()
    }
}
