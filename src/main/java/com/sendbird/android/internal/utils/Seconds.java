/*
 * Wraps a long count of seconds as a Time whose unit is TimeUnit.SECONDS, in the same way as
 * Milliseconds. Static methods work on the raw long, instances delegate to them, and box_impl
 * wraps a value when an object is needed.
 */
package com.sendbird.android.internal.utils;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class Seconds implements Time {
    private final long value;

    private Seconds(long value) {
        this.value = value;
    }

    @Override // com.sendbird.android.internal.utils.Time
    public long getValue() {
        return value;
    }

    /**
     * Converts to milliseconds by multiplying by 1000, so 90 seconds becomes 90000. Counts above
     * Long.MAX_VALUE / 1000 wrap around under long arithmetic.
     */
    public static final long getInMillis_MoL0HGc(long value) {
        return Milliseconds.constructor_impl(constructor_impl(value) * 1000);
    }

    public static TimeUnit getTimeUnit_impl(long value) {
        return TimeUnit.SECONDS;
    }

    @Override // com.sendbird.android.internal.utils.Time
    public TimeUnit getTimeUnit() {
        return getTimeUnit_impl(value);
    }

    /**
     * Adds two raw second counts, so 5 and 3 give 8; the sum wraps around on long overflow.
     */
    public static final long plus_d_ewbFk(long value, long other) {
        return constructor_impl(value + other);
    }

    public static final int compareTo_dZ_etpc(long value, long other) {
        return Intrinsics.compare(value, other);
    }

    public static final Seconds box_impl(long value) {
        return new Seconds(value);
    }

    public static long constructor_impl(long value) {
        return value;
    }

    public boolean equals(Object other) {
        return equals_impl(this.value, other);
    }

    /**
     * Equality requires another Seconds; a Milliseconds holding the same number is not equal.
     */
    public static boolean equals_impl(long value, Object other) {
        return (other instanceof Seconds) && value == ((Seconds) other).unbox_impl();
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
        return "Seconds(value=" + value + ')';
    }

    public final long unbox_impl() {
        return value;
    }
}
