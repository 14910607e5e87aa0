/*
 * Callback contract for a coordinator fed by InnerQueuedSubscriber instances: each inner
 * subscriber reports its values, errors and completion here, and drain processes what has been
 * queued.
 */
package common;

import io.reactivex.rxjava3.internal.subscribers.InnerQueuedSubscriber;

public interface InnerQueueDrainer<T> {
    void drain();

    void innerComplete(InnerQueuedSubscriber<T> innerQueuedSubscriber);

    void innerError(InnerQueuedSubscriber<T> innerQueuedSubscriber, Throwable th);

    void innerNext(InnerQueuedSubscriber<T> innerQueuedSubscriber, T t);
}
