package o

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts the started activities in a count its owner keeps: the first one started brings the app to
 * the foreground, the last one stopped sends it to the background.
 */
abstract class AppLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    abstract fun getCount(): Int

    abstract fun setCount(count: Int)

    abstract fun onAppForeground()

    abstract fun onAppBackground()

    override fun onActivityStarted(activity: Activity) {
        setCount(getCount() + 1)
        if (getCount() == 1) {
            onAppForeground()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        setCount(getCount() - 1)
        if (getCount() == 0) {
            onAppBackground()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
