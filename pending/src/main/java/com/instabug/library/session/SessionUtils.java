/*
 * Gathers static access points for session code: running a task on the "CORE" networking executor
 * from PoolProvider, reaching the shared DefaultSessionStore, opening the "instabug" preferences
 * and creating session trackers.
 */
package com.instabug.library.session;

import android.content.Context;

import com.instabug.library.internal.utils.PreferencesUtils;
import com.instabug.library.util.threading.PoolProvider;

public final class SessionUtils {

    public static final SessionUtils INSTANCE;
    
    static {
        INSTANCE = new SessionUtils();
    }
    
    private SessionUtils() {
    };

    /**
     * Hands the command to the executor and returns null at once, without waiting for the command
     * to run.
     */
    public static final Void executeOnNetworkThread(final Runnable command) {
        PoolProvider.getNetworkingSingleThreadExecutor("CORE").execute(command);
        return null;
    }

    public static final SessionStore getSessionStore() {
        return DefaultSessionStore.INSTANCE;
    }

    /**
     * Builds a new PreferencesUtils on every call; newSessionTracker likewise returns a fresh
     * tracker each time.
     */
    public static final PreferencesUtils getPreferences(Context context) {
        return new PreferencesUtils(context, "instabug");
    }

    public static final SessionTracker newSessionTracker() {
        return new SessionTracker();
    }
}
