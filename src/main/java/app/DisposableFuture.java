/*
 * Wraps a coroutine DisposableHandle as a Future, so calling cancel disposes the handle. The other
 * methods give fixed answers: cancel, isCancelled and isDone return false, and both forms of get
 * return null at once without waiting.
 */
package app;

import kotlinx.coroutines.DisposableHandle;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class DisposableFuture implements Future<Object> {

    final DisposableHandle disposable;

    public DisposableFuture(DisposableHandle disposable) {
        this.disposable = disposable;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        disposable.dispose();
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return false;
    }

    @Override
    public Object get() {
        return null;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return null;
    }
}
