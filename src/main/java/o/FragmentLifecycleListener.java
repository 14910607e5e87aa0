/*
 * Declares callbacks for activity pause, resume and stop and for fragment detach, resume and stop,
 * on top of the DefaultLifecycleObserver hooks it extends.
 */
package o;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;

public interface FragmentLifecycleListener extends DefaultLifecycleObserver {
    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityStopped(Activity activity);

    void onFragmentDetached(Fragment f);

    void onFragmentResumed(Fragment f);

    void onFragmentStopped(Fragment f);
}
