/*
 * Tracks the resumed activity through lifecycle callbacks. On resume it stores the activity,
 * updates the screen name, gives the activity to OverlayManager and runs ResumeHooks. For a
 * FragmentActivity it also replaces the previous back-press handler, so only one is registered at
 * a time. On pause it updates a showing overlay and marks signup data as paused. getFragments
 * reads from the stored activity.
 */
package app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.HashSet;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public Activity currentActivity;
    /**
     * Kept so the handler added for the previous activity can be removed before a new one is
     * added.
     */
    private OnBackPressedCallback backPressCallback;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (OverlayManager.getInstance().overlay != null) {
            if (OverlayManager.getInstance().overlay.isShowing()) {
                OverlayManager.getInstance().overlay.update(OverlayManager.getHost(), null, null, null, null, true, false);
            }
        }
        if(SdkConfig.getInstance().getSignupData()!= null) {
            SdkConfig.getInstance().getSignupData().setPaused(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        setCurrentActivity(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
        // On the NATIVE platform the screen name is the activity's class name. Otherwise a
        // non-empty configured name is set again, and an empty one causes no call.
        if (SdkConfig.getInstance().getPlatform().equals("NATIVE")) {
            SdkConfig.setScreenName(currentActivity.getLocalClassName());
        } else if (!SdkConfig.getInstance().getScreenName().isEmpty()) {
            SdkConfig.setScreenName(SdkConfig.getInstance().getScreenName());
        }

        OverlayManager.setActivity(currentActivity);
        currentActivity.getLocalClassName();
        ResumeHooks.run();
        if (currentActivity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) currentActivity;
            OnBackPressedDispatcher onBackPressedDispatcher = fragmentActivity.getOnBackPressedDispatcher();
            if (backPressCallback != null) {
                backPressCallback.remove();
            }
            OnBackPressedCallback callback = new ActivityTracker$BackPressHandler(true, fragmentActivity);
            backPressCallback = callback;
            //adding back press handler
            onBackPressedDispatcher.addCallback(callback);
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public HashSet<Fragment> getFragments() {
        HashSet<Fragment> fragments = new HashSet<>();
        // Returns an empty set when no activity is stored or it is not a FragmentActivity; the set
        // drops duplicate fragments.
        if (currentActivity != null && currentActivity instanceof FragmentActivity) {
            fragments.addAll(((FragmentActivity) currentActivity).getSupportFragmentManager().getFragments());
        }
        return fragments;
    }
}
