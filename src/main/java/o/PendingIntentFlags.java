package o;

import android.app.PendingIntent;
import android.os.Build;

/**
 * Flags for the stories' PendingIntents (o.PendingIntentFactory): the caller's flags, made immutable
 * where the platform has the flag (Android 12 and later require a mutability flag).
 */
public final class PendingIntentFlags {
    private PendingIntentFlags() {
    }

    public static int resolve(int flags) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? flags | PendingIntent.FLAG_IMMUTABLE : flags;
    }
}
