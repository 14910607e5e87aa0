/*
 * Keeps a stored queue of pending topic subscribe and unsubscribe entries and works through it
 * against the messaging service, retrying with backoff. create builds the store on the executor
 * and hands back a Task, while createNow builds it on the calling thread. processSyncQueue takes
 * the head entry under the instance lock and runs it through processMessage. Only on success does
 * it remove the entry and complete the oldest waiting TaskCompletionSource for that key. The
 * running flag, guarded by the instance lock, stops scheduleSync from submitting a second sync
 * while one is already scheduled.
 */
package app;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

class TopicSyncManager {
    private final Context context;

    private final ScheduledExecutorService executor;
    private final TokenProvider font;
    private final InstanceMetadata familyName;
    private final ResourcesCompat$Api21Impl syncStore;
    private final TopicRpc settings;

    /**
     * Per-key FIFO of callers waiting on an entry; it is guarded by locking the map itself, not
     * this.
     */
    private final Map<String, ArrayDeque<TaskCompletionSource<Void>>> topicQueues = new androidx.collection.ArrayMap<>();
    /**
     * Upper bound in seconds for the next backoff delay, set in the static block.
     */
    private static final long MAX_DELAY_SECONDS;
    /**
     * True once a sync has been submitted; read and written only through the synchronized
     * isRunning and setRunning.
     */
    private boolean running = false;

    private TopicSyncManager(TokenProvider firebaseInstallations, InstanceMetadata firebaseInstanceId, ResourcesCompat$Api21Impl syncStore, TopicRpc firebaseMessaging, Context context, ScheduledExecutorService executor) {
        this.font = firebaseInstallations;
        this.familyName = firebaseInstanceId;
        this.syncStore = syncStore;
        this.settings = firebaseMessaging;
        this.context = context;
        this.executor = executor;
    }

    /**
     * Store construction runs on the executor; the returned Task fails if
     * ResourcesCompat$Api21Impl.create throws.
     */
    static Task<TopicSyncManager> create(TokenProvider font, InstanceMetadata familyName, TopicRpc firebaseMessaging, Context context, ScheduledExecutorService executor) {
        return Tasks.call(executor, () -> {
            ResourcesCompat$Api21Impl s = ResourcesCompat$Api21Impl.create(context, executor);
            return new TopicSyncManager(font, familyName, s, firebaseMessaging, context, executor);
        });
    }

    /**
     * Synchronous variant of create: the store is built on the caller's thread and any exception
     * propagates.
     */
    static TopicSyncManager createNow(Context context, ScheduledExecutorService executor, TokenProvider firebaseInstallations, InstanceMetadata firebaseInstanceId, TopicRpc firebaseMessaging) throws Exception {
        ResourcesCompat$Api21Impl s = ResourcesCompat$Api21Impl.create(context, executor);
        return new TopicSyncManager(firebaseInstallations, firebaseInstanceId, s, firebaseMessaging, context, executor);
    }

    /**
     * Only peeks, so nothing is removed from the store.
     */
    boolean hasPendingRequest() {
        return syncStore.peek() != null;
    }

    void scheduleIfPending() {
        if (hasPendingRequest()) {
            scheduleSync();
        }
    }

    /**
     * Starts with zero delay, so the first attempt runs at once and the following backoff is 30
     * seconds.
     */
    private void scheduleSync() {
        if (!isRunning()) {
            scheduleWithBackoff(0L);
        }
    }

    // Next retry waits twice as long, at least 30 seconds and at most MAX_DELAY_SECONDS
    void scheduleWithBackoff(long delay) {
        // Worked values: delay 0 gives max(30, 0) = 30; delay 20 gives 40; delay 20000 gives
        // 40000, capped to 28800.
        long max = Math.min(Math.max(30L, 2L * delay), MAX_DELAY_SECONDS);
        schedule(new ResourcesCompat$ColorStateListCacheEntry(this, context, familyName, max), delay);
        // Marks a sync as scheduled so scheduleSync will not submit another.
        setRunning(true);
    }

    void schedule(Runnable runnable, long delay) {
        // The delay is in seconds.
        executor.schedule(runnable, delay, TimeUnit.SECONDS);
    }

    /**
     * Returns true once the store is empty and false at the first retryable failure, which leaves
     * that entry at the head; other IOExceptions propagate.
     */
    boolean processSyncQueue() throws IOException {
        while (true) {
            ResourcesCompat$Api15Impl peek;
            // Only the peek is under the lock; the blocking network call below runs outside it.
            synchronized (this) {
                peek = this.syncStore.peek();
                if (peek == null) {
                    isLoggable();
                    return true;
                }
            }
            if (!processMessage(peek)) {
                return false;
            }
            // Removal happens only after success, so a failed entry stays queued for the next run.
            this.syncStore.remove(peek);
            completeTopic(peek);
        }
    }

    /**
     * Completes one waiter, the oldest for the entry's key, and drops the deque once it empties so
     * the map never keeps empty queues.
     */
    private void completeTopic(ResourcesCompat$Api15Impl subscription) {
        synchronized (this.topicQueues) {
            String v = subscription.getKey();
            if (topicQueues.containsKey(v)) {
                ArrayDeque<TaskCompletionSource<Void>> topicOperations = topicQueues.get(v);
                TaskCompletionSource<Void> operation = topicOperations.poll();
                if (operation != null) {
                    operation.setResult(null);
                }

                if (topicOperations.isEmpty()) {
                    topicQueues.remove(v);
                }
            }

        }
    }

    /**
     * "S" subscribes and "U" unsubscribes; any other code is skipped but still returns true, so
     * the caller removes it.
     */
    boolean processMessage(ResourcesCompat$Api15Impl subscription) throws IOException {
        try {
            int index;
            switch(subscription.getOperation()) {
                case "U":
                    index = 1;
                    break;
                case "S":
                    index = 0;
                    break;
                default:
                    index = -1;
            }

            switch(index) {
                case 0:
                    subscribe(subscription.getTopic());
                    if (isLoggable()) {
                        subscription.getTopic();
                    }
                    break;
                case 1:
                    unsubscribe(subscription.getTopic());
                    if (isLoggable()) {
                        subscription.getTopic();
                    }
                    break;
                default:
                    isLoggable();
            }

            return true;
        } catch (IOException e) {
            // "SERVICE_NOT_AVAILABLE", "INTERNAL_SERVER_ERROR" and an IOException with no message
            // return false (retry); any other message is rethrown.
            if (!"SERVICE_NOT_AVAILABLE".equals(e.getMessage()) && !"INTERNAL_SERVER_ERROR".equals(e.getMessage())) {
                if (e.getMessage() == null) {
                    return false;
                } else {
                    throw e;
                }
            } else {
                e.getMessage();
                return false;

            }

        }
    }

    private void subscribe(String topic) throws IOException {
        // Fetches a token from the TokenProvider, then blocks until the subscribe task finishes.
        awaitTask(settings.subscribeToTopic(font.getToken(), topic));
    }

    private void unsubscribe(String topic) throws IOException {
        awaitTask(settings.unsubscribeFromTopic(font.getToken(), topic));
    }

    /**
     * Waits up to 30 seconds. An IOException or RuntimeException cause is rethrown unchanged, and
     * any other cause is wrapped in an IOException. Interruption or timeout becomes
     * "SERVICE_NOT_AVAILABLE", which processMessage treats as retryable.
     */
    private static <T> void awaitTask(Task<T> task) throws IOException {
        try {
            Tasks.await(task, 30L, TimeUnit.SECONDS);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof IOException) {
                throw (IOException) cause;
            } else if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            } else {
                throw new IOException(e);
            }
        } catch (InterruptedException | TimeoutException e) {
            throw new IOException("SERVICE_NOT_AVAILABLE", e);
        }
    }

    boolean isRunning() {
        boolean result;
        synchronized (this) {
            result = this.running;
        }

        return result;
    }

    void setRunning(boolean status) {
        synchronized (this) {
            this.running = status;
        }
    }

    static boolean isLoggable() {
        // Checks debug level 3 for the "FirebaseMessaging" tag; the second clause repeats the same
        // check on API 23.
        return Log.isLoggable("FirebaseMessaging", 3) || Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3);
    }

    static {
        // 8 hours is 28800 seconds.
        MAX_DELAY_SECONDS = TimeUnit.HOURS.toSeconds(8L);
    }
}
