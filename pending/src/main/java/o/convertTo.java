/*
 * Keeps one shared value per name, read from and written to an XYZToLAB through Google Play
 * services Tasks run on the given executor. getInstance hands out one instance per
 * colorConverter.getName(), and each instance keeps its latest read or write in cachedTask under
 * its own lock. fetch lets concurrent readers share one read, get blocks on it for a bounded time,
 * and putAsync, saveIfNeeded and clear replace the cached task.
 */
package o;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class convertTo {
    private final ExecutorService executor;
    private final XYZToLAB colorConverter;
    /**
     * One instance per name from getName(), guarded by the class lock in getInstance; entries are
     * never removed.
     */
    private static final Map<String, convertTo> INSTANCES = new HashMap<>();
    /**
     * Runs listeners on whichever thread completes the task. Listeners added without an executor
     * run on the main thread, so a caller blocked there in awaitTask would never see the latch
     * count down.
     */
    private static final Executor DIRECT_EXECUTOR = Runnable::run;

    /**
     * Null until the first fetch or put; read and replaced only while holding this instance's
     * lock. It may be pending, successful or failed.
     */
    private Task<toColorInt> cachedTask;

    private convertTo(ExecutorService executor, XYZToLAB colorConverter) {
        this.executor = executor;
        this.colorConverter = colorConverter;
        this.cachedTask = null;
    }

    public toColorInt get() {
        return this.getWithTimeout(5L);
    }

    /**
     * A successful cached task is returned without blocking; otherwise this waits on fetch()
     * outside the lock. Interruption, failure, cancellation and timeout all yield null, as does a
     * cached null result left by clear.
     */
    toColorInt getWithTimeout(long timeoutSeconds) {
        synchronized(this) {
            if(this.cachedTask != null && this.cachedTask.isSuccessful()) {
                return this.cachedTask.getResult();
            }
        }

        try {
            return awaitTask(this.fetch(), timeoutSeconds, TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            return null;
        }
    }

    public Task<toColorInt> putAsync(final toColorInt configValues) {
        return this.putAsync(configValues, true);
    }

    /**
     * The write runs on the executor. If it throws, onSuccessTask skips the getColorSpace
     * continuation and the returned task fails with the same exception.
     */
    public Task<toColorInt> putAsync(final toColorInt configValues, boolean shouldUpdateCache) {
        return Tasks.call(this.executor, () -> this.colorConverter.write(configValues)).onSuccessTask(this.executor, new getColorSpace(this, shouldUpdateCache, configValues));
    }

    /**
     * Always returns an already completed task holding remoteConfigValues; the cache is replaced
     * only when shouldUpdateCache is true.
     */
    Task<toColorInt> saveIfNeeded(boolean shouldUpdateCache, toColorInt remoteConfigValues) throws Exception {
        if(shouldUpdateCache) {
            this.setCachedResult(remoteConfigValues);
        }

        return Tasks.forResult(remoteConfigValues);
    }

    public Task<toColorInt> fetch() {
        synchronized(this) {
            // && binds tighter than ||, so a read starts only when nothing is cached or the cached
            // task finished without success. Cancelled tasks count as finished, so they are
            // retried, while a pending read is shared.
            if(this.cachedTask == null || this.cachedTask.isComplete() && !this.cachedTask.isSuccessful()) {
                this.cachedTask = Tasks.call(this.executor, () -> this.colorConverter.read());
            }

            return this.cachedTask;
        }
    }

    /**
     * After this, cachedTask is a successful task holding null, so fetch will not read again and
     * get returns null until a put replaces it.
     */
    public void clear() {
        synchronized(this) {
            this.cachedTask = Tasks.forResult(null);
        }

        this.colorConverter.clear();
    }

    private void setCachedResult(toColorInt remoteConfigValues) {
        synchronized(this) {
            this.cachedTask = Tasks.forResult(remoteConfigValues);
        }
    }

    /**
     * The first registration for a name wins: later calls with a different executor or converter
     * for the same name get the existing instance.
     */
    public static convertTo getInstance(ExecutorService executor, XYZToLAB colorConverter) {
        synchronized(convertTo.class) {
            String namespace = colorConverter.getName();
            Map<String, convertTo> instancesByNamespace = INSTANCES;
            if(!instancesByNamespace.containsKey(namespace)) {
                instancesByNamespace.put(namespace, new convertTo(executor, colorConverter));
            }

            return instancesByNamespace.get(namespace);
        }
    }

    /**
     * Listeners added to an already completed task still fire, so the latch counts down either
     * way. Failure or cancellation becomes an ExecutionException; on timeout the task keeps
     * running.
     */
    private static <TResult> TResult awaitTask(Task<TResult> task, long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        convertTo.AwaitListener listener = new convertTo.AwaitListener();
        task.addOnSuccessListener(DIRECT_EXECUTOR, listener);
        task.addOnFailureListener(DIRECT_EXECUTOR, listener);
        task.addOnCanceledListener(DIRECT_EXECUTOR, listener);
        if(listener.await(timeout, unit)) {
            if(task.isSuccessful()) {
                return task.getResult();
            } else {
                throw new ExecutionException(task.getException());
            }
        } else {
            throw new TimeoutException("Task await timed out.");
        }
    }

    /**
     * One latch of count 1 serves all three outcomes; only the first countDown matters.
     */
    static class AwaitListener<TResult> implements OnSuccessListener<TResult>, OnFailureListener, OnCanceledListener {
        private final CountDownLatch latch;

        private AwaitListener() {
            this.latch = new CountDownLatch(1);
        }

        @Override
        public void onSuccess(TResult result) {
            this.latch.countDown();
        }

        @Override
        public void onFailure(Exception e) {
            this.latch.countDown();
        }

        @Override
        public void onCanceled() {
            this.latch.countDown();
        }

        public boolean await(long timeout, TimeUnit unit) throws InterruptedException {
            return this.latch.await(timeout, unit);
        }
    }
}
