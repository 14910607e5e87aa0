package fonts;

import android.app.Activity;

import common.MenuVisibilityListener;

/**
 * Keeps the activity the user last created, started or resumed.
 */
public final class ActivityTracker implements MenuVisibilityListener {
    private Activity currentActivity;

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
