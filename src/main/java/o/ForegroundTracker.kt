package o

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Counts the started activities: the first one started brings the app to the foreground, the last one stopped sends it to the background. */
abstract class ForegroundTracker : Application.ActivityLifecycleCallbacks {
    abstract var foregroundCount: Int

    abstract fun onForeground()

    abstract fun onBackground()

    override fun onActivityStarted(activity: Activity) {
        if (foregroundCount++ == 0) onForeground()
    }

    override fun onActivityStopped(activity: Activity) {
        if (--foregroundCount == 0) onBackground()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
