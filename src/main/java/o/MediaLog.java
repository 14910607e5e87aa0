package o;

import android.util.Log;

/**
 * The media code's warning log. The tree's calls pass neither tag nor message, so a call logs a warning that names
 * the place it was raised.
 */
public final class MediaLog {
    public static void warn() {
        Log.w("Media", "Unexpected media data at " + new Throwable().getStackTrace()[1]);
    }
}
