/*
 * Static forwarders to android.util.Log: log writes at info level, and error writes at error level
 * with the throwable.
 */
package o;

import android.util.Log;

/** Tagged logging of the sign-in helpers. */
public final class Logger2 {
    private Logger2() {
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
