/*
 * Forwarding base for futures: each Future method passes straight to the future returned by
 * futureDelegate(), and delegate() reports that same future to the DelegatingObject parent.
 * Subclasses supply only futureDelegate(). They can override single methods to change behaviour
 * while the rest keep forwarding.
 */
package o;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class DelegatingFuture<V> extends DelegatingObject implements Future<V> {
    @Override // o.DelegatingObject
    protected Object delegate() {
        return futureDelegate();
    }

    protected DelegatingFuture() {
    }

    @Override // java.util.concurrent.Future
    public boolean cancel(boolean mayInterruptIfRunning) {
        return futureDelegate().cancel(mayInterruptIfRunning);
    }

    @Override // java.util.concurrent.Future
    public boolean isCancelled() {
        return futureDelegate().isCancelled();
    }

    @Override // java.util.concurrent.Future
    public boolean isDone() {
        return futureDelegate().isDone();
    }

    @Override // java.util.concurrent.Future
    public V get() throws InterruptedException, ExecutionException {
        return futureDelegate().get();
    }

    @Override // java.util.concurrent.Future
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return futureDelegate().get(timeout, unit);
    }

    /**
     * Called anew by every forwarding method, so cancellation, status and results agree only while
     * it keeps returning one future.
     */
    protected abstract Future<? extends V> futureDelegate();
}
