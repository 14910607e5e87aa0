package internal;

import android.util.Log;

/** The surveys SDK's debug log: its calls carry no message, so it logs the method that called it. */
public final class PLog {
    public static void log() {
        Log.d("Plotline", new Throwable().getStackTrace()[1].getMethodName());
    }
}
