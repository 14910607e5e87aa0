/*
 * Tracks whether the app has any started activity by counting onActivityStarted and
 * onActivityStopped callbacks. It tells a single listener when the count rises from 0 to 1
 * (foreground) or falls back to 0 (background). getInstance creates one shared instance on first
 * use, and register attaches it to the Application so the callbacks arrive. setListener,
 * clearListener and both notifying callbacks synchronize on the same string literal.
 */
package o;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public final class AppForegroundObserver implements Application.ActivityLifecycleCallbacks {
    public interface AppStateListener {
        void onAppBackground();

        void onAppForeground();
    }

    /**
     * Number of activities started and not yet stopped. It changes outside any lock; only reads
     * and writes of the listener are guarded.
     */
    private int activeCount;
    private static AppForegroundObserver instance;
    private AppStateListener listener;

    private AppForegroundObserver() {
        this.activeCount = 0;
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        ++this.activeCount;
        // Only the transition from 0 to 1 notifies. A second activity starting while one is
        // already started raises the count to 2 and fires nothing.
        if(this.activeCount == 1) {
            // String literals are interned, so every block in this class that synchronizes on this
            // text shares one monitor with setListener and clearListener.
            synchronized("ConvivaProcessObserver") {
                // Copying to a local keeps the null check and the call on the same reference.
                AppStateListener current = this.listener;
                if(current != null) {
                    current.onAppForeground();
                }
            }
        }
    }

    @Override  // android.app.Application$ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        --this.activeCount;
        // Background is reported only when the last started activity stops and the count returns
        // exactly to 0.
        if(this.activeCount == 0) {
            synchronized("ConvivaProcessObserver") {
                AppStateListener current = this.listener;
                if(current != null) {
                    current.onAppBackground();
                }
            }
        }
    }

    public void clearListener() {
        synchronized("ConvivaProcessObserver") {
            this.listener = null;
        }
    }

    public static AppForegroundObserver getInstance() {
        // The class lock ensures concurrent first calls create only one instance.
        synchronized(AppForegroundObserver.class) {
            AppForegroundObserver observer = AppForegroundObserver.instance;
            if(observer == null) {
                observer = new AppForegroundObserver();
                AppForegroundObserver.instance = observer;
            }
            return AppForegroundObserver.instance;
        }
    }

    public void register(Context context) {
        // Registration happens only when the given context is itself an Application; any other
        // Context is ignored without error. A failure during registration is printed, not
        // rethrown.
        if(context instanceof Application) {
            try {
                Application application = (Application)context.getApplicationContext();
                application.registerActivityLifecycleCallbacks(this);
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setListener(AppStateListener newListener) {
        synchronized("ConvivaProcessObserver") {
            this.listener = newListener;
        }
    }
}
