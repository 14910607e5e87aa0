package o;

import android.util.Log;

/** Logs, at verbose level, the SDK method that calls it. */
public class TraceLog {
    public static void trace() {
        Log.v("insights", Thread.currentThread().getStackTrace()[2].getMethodName());
    }
}
