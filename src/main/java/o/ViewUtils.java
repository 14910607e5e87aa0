/*
 * View helpers: one turns a view's window position and measured size into a RectF, the other
 * detaches a global layout listener from the view's tree observer.
 */
package o;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewTreeObserver;

public final class ViewUtils
{
    public static RectF getBoundsInWindow(final View view) {
        final int[] location = new int[2];
        view.getLocationInWindow(location);
        return new RectF(location[0], location[1], view.getMeasuredWidth() + location[0], location[1] + view.getMeasuredHeight());
    }
    
    public static void removeLayoutListener(final View view, final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }
}
