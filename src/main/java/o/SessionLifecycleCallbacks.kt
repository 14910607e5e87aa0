package o

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The in-house events client's activity watcher: counts the started activities (the count the client keeps) and
 * tells it when the first one starts (onStart) and whenever one resumes or stops (onResume, where the client checks
 * whether the app is still in front).
 */
abstract class SessionLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    abstract fun getActivityCount(): Int

    abstract fun setActivityCount(value: Int)

    abstract fun onStart()

    abstract fun onResume()

    override fun onActivityStarted(activity: Activity) {
        setActivityCount(getActivityCount() + 1)
        if (getActivityCount() == 1) onStart()
    }

    override fun onActivityResumed(activity: Activity) = onResume()

    override fun onActivityStopped(activity: Activity) {
        setActivityCount(maxOf(0, getActivityCount() - 1))
        onResume()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
