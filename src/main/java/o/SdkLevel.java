package o;

import android.os.Build;

/** The platform's SDK level, as o.TraceUtil reads it. */
public final class SdkLevel {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private SdkLevel() {
    }
}
