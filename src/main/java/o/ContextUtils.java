package o;

import android.content.Context;

/** The application context of a context (the context itself when it has none). */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static Context resolve(Context context) {
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }
}
