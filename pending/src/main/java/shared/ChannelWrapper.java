/*
 * Wraps a StateDataFlow so it can also be used as a cancellable and fusible flow. Collection goes
 * straight to the wrapped flow, and fusion hands this wrapper to StateDataFlowUtils.fuseState.
 */
package shared;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ChannelWrapper<T> implements StateDataFlow<T>, CancellableDataFlow<T>, FusibleDataFlow<T> {
    private final StateDataFlow<T> delegate;

    public ChannelWrapper(StateDataFlow<? extends T> delegate) {
        this.delegate = (StateDataFlow) delegate;
    }

    @Override
    public Object collect(DataCollector<? super T> collector, ContinuationHandle<?> continuation) {
        return this.delegate.collect(collector, continuation);
    }

    @Override
    public DataFlow<T> fuse(FlowContext context, int i, BufferOverflow bufferOverflow) {
        return StateDataFlowUtils.fuseState((StateDataFlow) this, context, i, bufferOverflow);
    }
}
