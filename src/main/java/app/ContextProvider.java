package app;

import android.content.Context;

import com.app.dream11.dream11.DreamApplication;

/** The application's context for app.HttpCacheProvider: the running application's own. */
public final class ContextProvider {
    public static final ContextProvider INSTANCE = new ContextProvider();

    private ContextProvider() {
    }

    public static Context getContext() {
        return DreamApplication.getAppContext();
    }

    /** The same context, under the name o.CacheHolder calls. */
    public static Context context() {
        return getContext();
    }
}
