/*
 * Builds the "DrsCodepushFailed" analytics event from a failure reason and a failure stack trace,
 * both required. toMap, equals, hashCode and toString cover the same two fields. toMap and
 * hashCode call methods on both fields without null checks, while equals compares them with the
 * null-safe Intrinsics.areEqual.
 */
package app;
import kotlin.jvm.internal.Intrinsics;

import o.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;

public final class DrsCodepushFailedEvent implements AnalyticsEvent {
    public DrsCodepushFailedEvent(CodepushFailureReason _failureReason, CodepushFailureStacktrace _failureStacktrace) {
        failureReason = _failureReason;
        failureStacktrace = _failureStacktrace;
    }


    private final CodepushFailureReason failureReason;

    private final CodepushFailureStacktrace failureStacktrace;

    @Override
	public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap();
        map.put("eventName", "DrsCodepushFailed");
        // Both keys are written unconditionally, so a null field throws NullPointerException here
        // instead of leaving the key out. The map holds getValue results, not the wrappers.
        map.put("failureReason", failureReason.getValue());
        map.put("failureStacktrace", failureStacktrace.getValue());
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof DrsCodepushFailedEvent)) {
            return false;
        }

        
        DrsCodepushFailedEvent o = (DrsCodepushFailedEvent) other;

        if (!Intrinsics.areEqual(failureReason, o.failureReason)) {
            return false;
        }

        if (!Intrinsics.areEqual(failureStacktrace, o.failureStacktrace)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;

        // Equals failureReason.hashCode() · 31 + failureStacktrace.hashCode(), so swapping the two
        // values changes the result. A null field throws here.
        result = 31 * result + failureReason.hashCode();
        result = 31 * result + failureStacktrace.hashCode();

        return result;
    }

    @Override
    public String toString() {
        return "DrsCodepushFailed(" +
            "_failureReason=" + (failureReason) + ", " +
            "_failureStacktrace=" + (failureStacktrace) +
        ")";
    }
}
