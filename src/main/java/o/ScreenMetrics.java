/*
 * Both methods read the activity's current display metrics on each call and return whole pixel
 * counts.
 */
package o;

import android.app.Activity;

/** The activity's screen size in pixels. */
public class ScreenMetrics {

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
