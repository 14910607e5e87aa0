package o;

import android.util.Log;

/** o.CacheManager's log: its messages, and the errors of its fetches. */
public final class CacheLogger {
    private static final String TAG = "CacheManager";

    private final CacheManager cacheManager;

    public CacheLogger(CacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public void onError(Throwable error) {
        Log.e(TAG, "cache configuration fetch failed", error);
    }
}
