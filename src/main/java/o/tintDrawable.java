package o;

import android.os.Build;

/** The platform's SDK level, as o.getTintList reads it. */
public final class tintDrawable {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private tintDrawable() {
    }
}
