/*
 * Declares the callbacks an implementer receives for each InnerQueuedObserver item, error and
 * completion, plus a drain request.
 */
package o;

import io.reactivex.internal.observers.InnerQueuedObserver;

public interface InnerObserverCallbacks<T>
{
    void drain();
    
    void innerComplete(final InnerQueuedObserver<T> p0);
    
    void innerError(final InnerQueuedObserver<T> p0, final Throwable p1);
    
    void innerNext(final InnerQueuedObserver<T> p0, final T p1);
}
