package common;

import android.content.Context;

/** The context module that common.AppComponentImpl is built from: holds the application's context. */
public final class ContextModule {
    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
