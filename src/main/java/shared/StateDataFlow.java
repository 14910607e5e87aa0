package shared;

/** A flow with a current state that a collector can collect (written from its callers: ChannelWrapper, MutableChannel). */
public interface StateDataFlow<T> {
    Object collect(DataCollector<? super T> collector, ContinuationHandle<?> continuation);
}
