package o;

import android.util.Log;

/** Where o.TaggedLogger's lines go (written from its calls): the platform log under one tag. */
final class LogOutput {
    private static final String TAG = "Logger";

    private LogOutput() {
    }

    static void print(String message) {
        Log.d(TAG, message);
    }

    static void printThrowable(Throwable error) {
        Log.e(TAG, Log.getStackTraceString(error));
    }

    /** A caught failure the caller goes on after. */
    static void recordError(Throwable error) {
        Log.e(TAG, "recorded", error);
    }
}
