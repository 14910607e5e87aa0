/*
 * Tells whether UI work may still touch an Activity. The isAlive overloads count null and
 * non-Activity contexts as alive, so they return false only for an Activity that is destroyed or
 * finishing. isActivityValid is stricter and also returns false for null.
 */
package o;

import android.app.Activity;
import android.content.Context;

public class ActivityUtils {
    public static boolean isAlive(androidx.fragment.app.Fragment fragment) {
        if (fragment == null) {
            return true;
        }
        // A fragment not attached to an activity yields null here, which counts as alive.
        return isAlive(fragment.getActivity());
    }

    public static boolean isAlive(Context context) {
        if (context == null) {
            return true;
        }
        if (!(context instanceof Activity)) {
            return true;
        }
        return isAlive((Activity) context);
    }

    public static boolean isAlive(Activity activity) {
        if (activity == null) {
            return true;
        }
        return !activity.isDestroyed() && !activity.isFinishing();
    }

    public static boolean isActivityValid(Activity act) {
        return act != null && !act.isDestroyed() && !act.isFinishing();
    }
}
