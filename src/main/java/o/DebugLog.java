package o;

import com.google.android.datatransport.runtime.logging.Logging;

/**
 * Debug lines of the datatransport runtime's schedulers (o.JobInfoScheduler, o.Uploader), written from their calls: a tag
 * with the context it is about, or the tag alone; through the served runtime's Logging.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void debug(String tag, Object context) {
        Logging.d(tag, "%s", context);
    }

    public static void debugTag(String tag) {
        Logging.d(tag, "");
    }
}
