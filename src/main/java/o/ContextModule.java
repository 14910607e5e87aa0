package o;

import android.content.Context;

/** Provides the application context to an o.AppComponent. */
public final class ContextModule {
    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }
}
