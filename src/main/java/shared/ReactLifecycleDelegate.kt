package shared

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver

/**
 * Follows the process lifecycle (added to ProcessLifecycleOwner) and is told of the React screens' activity and
 * fragment states.
 */
interface ReactLifecycleDelegate : DefaultLifecycleObserver {
    fun onActivityResumed(activity: Activity)
    fun onActivityPaused(activity: Activity)
    fun onActivityStopped(activity: Activity)
    fun onFragmentResumed(fragment: Fragment)
    fun onFragmentPaused(fragment: Fragment)
    fun onFragmentStopped(fragment: Fragment)
}
