/*
 * Wraps a long count of milliseconds as a Time whose unit is always TimeUnit.MILLISECONDS. Most of
 * the logic lives in static methods that take the raw long, and the instance methods delegate to
 * them. This lets code work on the plain long and wrap it with box_impl only when an object is
 * needed.
 */
package com.sendbird.android.internal.utils;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class Milliseconds implements Time {
    private final long value;

    private Milliseconds(long value) {
        this.value = value;
    }

    @Override // com.sendbird.android.internal.utils.Time
    public long getValue() {
        return value;
    }

    public static TimeUnit getTimeUnit_impl(long value) {
        return TimeUnit.MILLISECONDS;
    }

    @Override // com.sendbird.android.internal.utils.Time
    public TimeUnit getTimeUnit() {
        return getTimeUnit_impl(value);
    }

    /**
     * Orders two raw millisecond counts numerically; the sign of the result follows value compared
     * with other.
     */
    public static final int compareTo_nRu0N0E(long value, long other) {
        return Intrinsics.compare(value, other);
    }

    public static final Milliseconds box_impl(long value) {
        return new Milliseconds(value);
    }

    public static long constructor_impl(long value) {
        return value;
    }

    public boolean equals(Object other) {
        return equals_impl(this.value, other);
    }

    /**
     * Only another Milliseconds holding the same count is equal; a Seconds or a Long with the same
     * number is not.
     */
    public static boolean equals_impl(long value, Object other) {
        return (other instanceof Milliseconds) && value == ((Milliseconds) other).unbox_impl();
    }

    public static final boolean equals_impl0(long p1, long p2) {
        return p1 == p2;
    }

    public int hashCode() {
        return hashCode_impl(value);
    }

    public static int hashCode_impl(long value) {
        return Long.hashCode(value);
    }

    public String toString() {
        return toString_impl(value);
    }

    public static String toString_impl(long value) {
        return "Milliseconds(value=" + value + ')';
    }

    public final long unbox_impl() {
        return value;
    }
}
