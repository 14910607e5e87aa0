package o;

import android.app.Activity;

public final class ActivityUtils {

    /**
     * False for null, destroyed or finishing activities.
     */
    public static boolean isActivityValid(Activity act) {
        return act != null && !act.isDestroyed() && !act.isFinishing();
    }
}
