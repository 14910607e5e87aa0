/*
 * Gives RxJava a worker backed by its own new thread for each createWorker call. The threads come
 * from a factory. The default factory names threads RxNewThreadScheduler and takes their priority
 * from a system property.
 */
package app;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.NewThreadWorker;
import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;

public final class NewThreadScheduler extends Scheduler {
    private static final RxThreadFactory DEFAULT_FACTORY;
    final ThreadFactory threadFactory;

    static {
        // The priority is clamped to 1..10, which is Java's thread priority range. An unset
        // property gives 5, and 15 becomes 10.
        final int maxPriority = Math.max(1, Math.min(10, Integer.getInteger("rx2.newthread-priority", 5)));
        DEFAULT_FACTORY = new RxThreadFactory("RxNewThreadScheduler", maxPriority);
    }

    public NewThreadScheduler() {
        this((ThreadFactory) NewThreadScheduler.DEFAULT_FACTORY);
    }

    public NewThreadScheduler(final ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public Worker createWorker() {
        return new NewThreadWorker(this.threadFactory);
    }
}
