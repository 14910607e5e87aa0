/*
 * Wraps two executors, using the scheduled one only for timing and the plain one for running all
 * work and for reporting lifecycle state. Shutdown through the wrapper is refused, so the shared
 * executors can only be stopped by whoever owns them. Each scheduling method hands
 * DelegatingScheduledFuture a lambda that receives a Completer ("action") and returns the real
 * scheduled future. When the timer fires, the scheduler thread only enqueues the body on the
 * delegate, and that body reports its result or exception through the Completer.
 */
package app;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class DelegatingScheduledExecutor implements ScheduledExecutorService {

    /**
     * Used only to decide when work fires; it never runs a task body.
     */
    private final ScheduledExecutorService scheduledDelegate;
    /**
     * Runs every task body and answers isShutdown, isTerminated and awaitTermination; the
     * scheduled executor's own state is never consulted.
     */
    private final ExecutorService delegate;

    public DelegatingScheduledExecutor(ExecutorService delegate, ScheduledExecutorService scheduledExecutorService) {
        this.delegate = delegate;
        this.scheduledDelegate = scheduledExecutorService;
    }

    /**
     * Always throws, for both shutdown methods, so a caller holding this wrapper cannot stop
     * executors that other code shares.
     */
    public void shutdown() {
        throw new UnsupportedOperationException("Shutting down is not allowed.");
    }

    public List<Runnable> shutdownNow() {
        throw new UnsupportedOperationException("Shutting down is not allowed.");
    }

    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    public boolean awaitTermination(long l, TimeUnit timeUnit) throws InterruptedException {
        return delegate.awaitTermination(l, timeUnit);
    }

    public <T> Future<T> submit(Callable<T> callable) {
        return delegate.submit(callable);
    }

    public <T> Future<T> submit(Runnable runnable, T t) {
        return delegate.submit(runnable, t);
    }

    public Future<?> submit(Runnable runnable) {
        return delegate.submit(runnable);
    }

    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) throws InterruptedException {
        return delegate.invokeAll(collection);
    }

    public <T> List<Future<T>> invokeAll( Collection<? extends Callable<T>> collection, long l, TimeUnit timeUnit) throws InterruptedException {
        return delegate.invokeAll(collection, l, timeUnit);
    }

    public <T> T invokeAny(Collection<? extends Callable<T>> collection) throws ExecutionException, InterruptedException {
        return delegate.invokeAny(collection);
    }

    public <T> T invokeAny(Collection<? extends Callable<T>> collection, long l, TimeUnit timeUnit) throws ExecutionException, InterruptedException, TimeoutException {
        return delegate.invokeAny(collection, l, timeUnit);
    }

    public void execute(Runnable runnable) {
        delegate.execute(runnable);
    }

    /**
     * The scheduled future completes once the body is queued on the delegate, not when it has run,
     * so the Completer is where the run's outcome arrives: null on success or the caught
     * exception.
     */
    public ScheduledFuture<?> schedule(final Runnable runnable, long l, TimeUnit timeUnit) {
        return new DelegatingScheduledFuture<>(action ->
                scheduledDelegate.schedule(() -> delegate.execute(() -> {
                    try {
                        runnable.run();
                        action.set(null);
                    } catch (Exception e) {
                        action.setException(e);
                    }
                }), l, timeUnit));
    }

    /**
     * Same run-and-report body as the delayed schedule, but queued at once with no timer.
     */
    void runAndReport(Runnable runnable, DelegatingScheduledFuture.Completer completer) {
        delegate.execute(() -> {
            try {
                runnable.run();
                completer.set(null);
            } catch (Exception e) {
                completer.setException(e);
            }
        });
    }

    /**
     * The callable's value reaches callers only through action.set(v); the Future returned by
     * submit is dropped.
     */
    public <V> ScheduledFuture<V> schedule(final Callable<V> callable, long l, TimeUnit timeUnit) {
        return new DelegatingScheduledFuture<>(action ->
                scheduledDelegate.schedule(() -> delegate.submit(() -> {
                    try {
                        V v = callable.call();
                        action.set(v);
                    } catch (Exception e) {
                        action.setException(e);
                    }
                }), l, timeUnit));
    }

    /**
     * Success is never reported, only the first and later failures. The rethrow happens on the
     * delegate's thread after the scheduler tick has already returned, so the periodic timer keeps
     * firing. Runs can overlap when a body outlasts the period and the delegate has spare threads.
     */
    public ScheduledFuture<?> scheduleAtFixedRate(final Runnable runnable, long l, long l2, TimeUnit timeUnit) {
        return new DelegatingScheduledFuture<>(action ->
                scheduledDelegate.scheduleAtFixedRate(() -> delegate.execute(() -> {
                    try {
                        runnable.run();
                    } catch (Exception e) {
                        action.setException(e);
                        throw e;
                    }
                }), l, l2, timeUnit));
    }

    /**
     * Returns the scheduler's raw future rather than a DelegatingScheduledFuture; the caller
     * supplies the Completer.
     */
    ScheduledFuture scheduleAtFixedRateAndReport(final Runnable runnable, long l, long l2, TimeUnit timeUnit, final DelegatingScheduledFuture.Completer completer) {
        return scheduledDelegate.scheduleAtFixedRate(() -> delegate.execute(() -> {
            try {
                runnable.run();
            } catch (Exception e) {
                completer.setException(e);
                throw e;
            }
        }), l, l2, timeUnit);
    }

    /**
     * The delay counts from when executeAndReport returns, which is as soon as the body is queued,
     * so it spaces enqueues rather than completed runs.
     */
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long l, long l2, TimeUnit timeUnit) {
        return new DelegatingScheduledFuture<>(action ->
                scheduledDelegate.scheduleWithFixedDelay(() -> executeAndReport(runnable, action), l, l2, timeUnit));
    }

    /**
     * Unlike the fixed-rate path, a failure is reported but not rethrown, and success never calls
     * set.
     */
    void executeAndReport(final Runnable runnable, final DelegatingScheduledFuture.Completer completer) {
        delegate.execute(() -> {
            try {
                runnable.run();
            } catch (Exception e) {
                completer.setException(e);
            }
        });
    }
}
