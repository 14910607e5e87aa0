package o;

/**
 * Sends values of T to a collector, suspending through the continuation.
 */
public interface SuspendingTransform<T> {
    Object collect(ValueCollector<? super T> collector, SuspendContinuation<? super UnitValue> continuation);
}
