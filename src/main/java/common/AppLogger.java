package common;

import android.util.Log;

/** The app's log of a class: errors and caught exceptions that the app goes on after. */
public class AppLogger {
    private static final String TAG = "AppLogger";
    /** One log for the owner; its lines go to the app's tag. */
    public AppLogger(Object owner) {
    }

    /** A line of the screens' lifecycle (resumed, paused). */
    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    /** A caught failure, with its stack. */
    public static void logError(Throwable throwable) {
        Log.e(TAG, "caught", throwable);
    }

    /** A caught failure the owner goes on after. */
    public void error(Throwable throwable) {
        Log.e(TAG, "caught", throwable);
    }

    public static void logException(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
