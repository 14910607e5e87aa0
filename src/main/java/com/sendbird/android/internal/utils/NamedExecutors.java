/*
 * Builds standard JDK executors whose threads come from a NamedThreadFactory seeded with the given
 * prefix. Threads in each pool can then be told apart by name. Every call creates a new executor
 * and nothing is cached, so the caller owns the result and must shut it down. The cancelable
 * variant is delegated to the companion of CancelableExecutorService.
 */
package com.sendbird.android.internal.utils;

import com.sendbird.android.utils.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.internal.Intrinsics;

public final class NamedExecutors {
    public static final NamedExecutors INSTANCE = new NamedExecutors();

    private NamedExecutors() {
    }

    /**
     * One worker thread runs delayed and periodic tasks one at a time, so a long task delays those
     * scheduled after it.
     */
    public final ScheduledExecutorService newSingleThreadScheduledExecutor(String threadNamePrefix) {
        Intrinsics.checkNotNullParameter(threadNamePrefix, "threadNamePrefix");
        ScheduledExecutorService newSingleThreadScheduledExecutor = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(threadNamePrefix));
        Intrinsics.checkNotNullExpressionValue(newSingleThreadScheduledExecutor, "newSingleThreadScheduled…actory(threadNamePrefix))");
        return newSingleThreadScheduledExecutor;
    }

    /**
     * Tasks run one at a time, in submission order, on a single worker.
     */
    public final ExecutorService newSingleThreadExecutor(String threadNamePrefix) {
        Intrinsics.checkNotNullParameter(threadNamePrefix, "threadNamePrefix");
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(threadNamePrefix));
        Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor(…actory(threadNamePrefix))");
        return newSingleThreadExecutor;
    }

    public final CancelableExecutorService newCancelableSingleThreadExecutor(String threadNamePrefix) {
        Intrinsics.checkNotNullParameter(threadNamePrefix, "threadNamePrefix");
        return CancelableExecutorService.Companion.newSingleThreadExecutor(threadNamePrefix);
    }

    /**
     * Creates threads on demand and reuses idle ones, so the thread count has no upper bound under
     * load.
     */
    public final ExecutorService newCachedThreadPool(String threadNamePrefix) {
        Intrinsics.checkNotNullParameter(threadNamePrefix, "threadNamePrefix");
        ExecutorService newCachedThreadPool = Executors.newCachedThreadPool(new NamedThreadFactory(threadNamePrefix));
        Intrinsics.checkNotNullExpressionValue(newCachedThreadPool, "newCachedThreadPool(Name…actory(threadNamePrefix))");
        return newCachedThreadPool;
    }

    /**
     * An nThreads value below 1 makes Executors throw IllegalArgumentException. Tasks beyond
     * nThreads wait in an unbounded queue.
     */
    public final ExecutorService newFixedThreadPool(int nThreads, String threadNamePrefix) {
        Intrinsics.checkNotNullParameter(threadNamePrefix, "threadNamePrefix");
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(nThreads, new NamedThreadFactory(threadNamePrefix));
        Intrinsics.checkNotNullExpressionValue(newFixedThreadPool, "newFixedThreadPool(nThre…actory(threadNamePrefix))");
        return newFixedThreadPool;
    }
}
