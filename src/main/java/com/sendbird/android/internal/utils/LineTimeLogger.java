/*
 * Records wall-clock timestamps keyed by label in one shared insertion-ordered map. Every read,
 * write and clear is synchronized on the single instance.
 */
package com.sendbird.android.internal.utils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LineTimeLogger {
    public static final LineTimeLogger INSTANCE = new LineTimeLogger();
    /**
     * Putting an existing key again replaces its time but keeps its first position, because
     * LinkedHashMap keeps entries in the order they were first inserted.
     */
    private static final Map<String, Long> times = new LinkedHashMap();

    private LineTimeLogger() {
    }

    /**
     * Builds the key-to-milliseconds pairs in map order while holding the lock.
     */
    public final List toList$sendbird_release() {
        synchronized (this) {
            return MapsKt.toList(times);
        }
    }

    public final void add$sendbird_release(String key) {
        synchronized (this) {
            Intrinsics.checkNotNullParameter(key, "key");
            times.put(key, Long.valueOf(System.currentTimeMillis()));
        }
    }

    public final void clear$sendbird_release() {
        synchronized (this) {
            times.clear();
        }
    }
}
