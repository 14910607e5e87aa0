/*
 * dpToPx multiplies by the system display density and truncates toward zero, e.g. 10 dp at density
 * 2.75 gives 27 px.
 */
package o;

import android.content.Context;
import android.content.res.Resources;

public final class DisplayUtils {
    public static final int dpToPx(int i) {
        Resources system = Resources.getSystem();
        return (int) (i * system.getDisplayMetrics().density);
    }

    /** The width of the context's display, in pixels. */
    public static float screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
