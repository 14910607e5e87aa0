/*
 * Immutable value holding an event key and its count, compared by both fields.
 */
package com.instabug.library.diagnostics.sdkEvents.models;

import kotlin.jvm.internal.Intrinsics;

public final class SdkEvent {

    private final String key;
    private final int count;

    public SdkEvent(String key, int count) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
        this.count = count;
    }

    public final int getCount() {
        return count;
    }

    public final String getKey() {
        return key;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SdkEvent)) return false;
        SdkEvent that = (SdkEvent) other;
        if (!Intrinsics.areEqual(key, that.key)) return false;
        return (count == that.count);
    }

    @Override
    public int hashCode() {
        // Mixes the key hash with the count so equal events hash alike. For a key hash of 10 and a
        // count of 2 the result is 312, and large values wrap around on int overflow.
        return (key.hashCode() * 31) + count;
    }

    @Override
    public String toString() {
        return "SDKEvent(key=" + key + ", count=" + count + ')';
    }
}
