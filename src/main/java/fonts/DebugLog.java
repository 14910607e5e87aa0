package fonts;

import android.util.Log;

/**
 * Debug messages of the app, written to the platform log.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        Log.d("Dream11", message);
    }
}
