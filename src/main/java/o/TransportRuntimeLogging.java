/*
 * Builds a "TRuntime."-prefixed tag from a sub-tag and queries Log.isLoggable at debug, info, warn
 * or error level. Below API 26 the tag is cut to 23 characters, the tag length Log.isLoggable
 * accepts on those versions. For example, "TRuntime.SchedulerConfig" has 24 characters and becomes
 * "TRuntime.SchedulerConfi".
 */
package o;

import android.os.Build;
import android.util.Log;

// Only checks whether the tag is loggable; nothing is written to the log.
public final class TransportRuntimeLogging {
    private static String tag(String subTag) {
        if (Build.VERSION.SDK_INT < 26) {
            return concat("TRuntime.", subTag);
        }
        return "TRuntime." + subTag;
    }

    private static String concat(String tag, String subTag) {
        String builtTag = tag + subTag;
        // Truncated to 23 characters.
        if (builtTag.length() > 23) {
            return builtTag.substring(0, 23);
        } else {
            return builtTag;
        }
    }

    public static void debug(String tag) {
        Log.isLoggable(tag(tag), Log.DEBUG);
    }

    public static void debug(String tag, Object message) {
        Log.isLoggable(tag(tag), Log.DEBUG);
    }

    public static void info(String tag, Object message) {
        Log.isLoggable(tag(tag), Log.INFO);
    }

    public static void warn(String tag, Object message) {
        Log.isLoggable(tag(tag), Log.WARN);
    }

    public static void error(String tag) {
        Log.isLoggable(tag(tag), Log.ERROR);
    }
}
