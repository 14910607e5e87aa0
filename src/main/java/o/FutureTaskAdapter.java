/*
 * Wraps a FutureTask so it can be handed out as a ScheduledFuture: run, cancel, the state checks
 * and both get methods pass straight to the wrapped task. Delay queries and delay comparisons are
 * not supported and throw UnsupportedOperationException.
 */
package o;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FutureTaskAdapter<V>
        implements RunnableFuture<V>, ScheduledFuture<V> {
    private final FutureTask<V> task;

    /**
     * Every comparison throws, because compareDelays always throws, so instances cannot be ordered
     * by delay.
     */
    @Override public int compareTo(Delayed x) {
        return compareDelays();
    }

    public FutureTaskAdapter(Callable<V> c) {
        task = new FutureTask<V>(c);
    }

    /**
     * The task wraps a Runnable, and get returns the given result once run completes normally.
     */
    public FutureTaskAdapter(Runnable r, V result) {
        task = new FutureTask<V>(r, result);
    }

    @Override
    public long getDelay(TimeUnit unit) {
        throw new UnsupportedOperationException();
    }

    public int compareDelays() {
        throw new UnsupportedOperationException();
    }

    public void run() { task.run(); }

    public boolean cancel(boolean mayInterruptIfRunning) {
        return task.cancel(mayInterruptIfRunning);
    }

    public boolean isCancelled() { return task.isCancelled(); }

    public boolean isDone() { return task.isDone(); }

    public V get() throws InterruptedException, ExecutionException {
        return task.get();
    }

    public V get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return task.get(timeout, unit);
    }
}
