/*
 * Wraps Android's Trace sections behind an API-level check so callers can trace on any platform
 * version.
 */
package o;

import android.os.Trace;

public final class TraceUtil {
    public static void beginSection(String str) {
        // Trace exists from API 18. Below that, both calls do nothing, so begin and end stay
        // balanced.
        if (SdkLevel.SDK_INT >= 18) {
            traceBegin(str);
        }
    }

    public static void endSection() {
        if (SdkLevel.SDK_INT >= 18) {
            traceEnd();
        }
    }

    private static void traceBegin(String str) {
        Trace.beginSection(str);
    }

    private static void traceEnd() {
        Trace.endSection();
    }
}
