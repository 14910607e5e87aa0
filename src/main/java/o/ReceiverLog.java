package o;

import android.util.Log;

/** Logs what a receiver could not do (registering with the platform and the like). */
public final class ReceiverLog {

    private static final String TAG = "ReceiverLog";

    public ReceiverLog(Object owner) {
    }

    public static void log(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
