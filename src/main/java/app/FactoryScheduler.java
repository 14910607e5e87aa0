/*
 * RxJava scheduler in which each worker runs on a new thread made by the given ThreadFactory; the
 * default is a shared factory named RxNewThreadScheduler.
 */
package app;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.schedulers.NewThreadWorker;
import io.reactivex.rxjava3.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;

public final class FactoryScheduler extends Scheduler {
    private static final RxThreadFactory DEFAULT_THREAD_FACTORY;

    static {
        // The priority comes from the rx3.newthread-priority system property, defaults to normal
        // priority and is clamped to the valid thread range, so a value of 15 becomes 10.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, 
                Integer.getInteger("rx3.newthread-priority", Thread.NORM_PRIORITY)));
        DEFAULT_THREAD_FACTORY = new RxThreadFactory("RxNewThreadScheduler", priority);
    }

    final ThreadFactory threadFactory;

    public FactoryScheduler() {
        this(DEFAULT_THREAD_FACTORY);
    }

    public FactoryScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public Worker createWorker() {
        return new NewThreadWorker(threadFactory);
    }
}
