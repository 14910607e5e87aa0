/*
 * ExecutorService that forwards every call unchanged to a thread pool built in its constructor.
 * Task submission, bulk invocation, shutdown and termination queries all act on that single
 * delegate, so lifecycle rules of ThreadPoolExecutor apply as they are.
 */
package app;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class PooledExecutorService implements ExecutorService {
    /**
     * Package-visible and not final, so code in the package can replace the delegate. Every method
     * reads this field at call time, so a replacement affects all later calls.
     */
    ExecutorService delegate;
    
    PooledExecutorService() {
        final int availableProcessors = Runtime.getRuntime().availableProcessors();
        // Core and maximum size are both twice the processor count, so with 4 processors the pool
        // has 8 threads. The unbounded LinkedBlockingQueue holds extra tasks, so the pool never
        // grows past its core size. The 60-second keep-alive only affects threads above core size,
        // and none exist here.
        this.delegate = new ThreadPoolExecutor(availableProcessors * 2, availableProcessors * 2, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }
    
    @Override
    public boolean awaitTermination(final long timeout, final TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, timeUnit);
    }
    
    @Override
    public void execute(final Runnable runnable) {
        this.delegate.execute(runnable);
    }
    
    @Override
    public <T> List<Future<T>> invokeAll(final Collection<? extends Callable<T>> collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }
    
    @Override
    public <T> List<Future<T>> invokeAll(final Collection<? extends Callable<T>> collection, final long timeout, final TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, timeout, timeUnit);
    }
    
    @Override
    public <T> T invokeAny(final Collection<? extends Callable<T>> collection) throws ExecutionException, InterruptedException {
        return this.delegate.invokeAny(collection);
    }
    
    @Override
    public <T> T invokeAny(final Collection<? extends Callable<T>> collection, final long timeout, final TimeUnit timeUnit) throws ExecutionException, InterruptedException, TimeoutException {
        return this.delegate.invokeAny(collection, timeout, timeUnit);
    }
    
    @Override
    public boolean isShutdown() {
        return this.delegate.isShutdown();
    }
    
    @Override
    public boolean isTerminated() {
        return this.delegate.isTerminated();
    }
    
    @Override
    public void shutdown() {
        // After shutdown, queued tasks still run but new submissions are rejected by the delegate.
        this.delegate.shutdown();
    }
    
    @Override
    public List<Runnable> shutdownNow() {
        // Returns the tasks that were still queued and never started.
        return this.delegate.shutdownNow();
    }
    
    @Override
    public <T> Future<T> submit(final Callable<T> callable) {
        return this.delegate.submit(callable);
    }
    
    @Override
    public <T> Future<T> submit(final Runnable runnable, final T result) {
        return this.delegate.submit(runnable, result);
    }
    
    @Override
    public Future<?> submit(final Runnable runnable) {
        return this.delegate.submit(runnable);
    }
}
