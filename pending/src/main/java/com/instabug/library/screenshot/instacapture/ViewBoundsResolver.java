/*
 * Gives the on-screen rectangle of a view as a singleton BoundsSource. getBounds starts from the
 * visible-bounds rect, then shifts and sizes it using the view's screen location and dimensions.
 */
package com.instabug.library.screenshot.instacapture;

import android.graphics.Rect;
import android.view.View;

public final class ViewBoundsResolver implements BoundsSource {

    public static final ViewBoundsResolver INSTANCE = new ViewBoundsResolver();
    
    private ViewBoundsResolver() {
    };

    /**
     * Right and bottom are always reset from the view's width and height, so the size ignores
     * clipping. For example, starting from an empty rect, a 100x50 view at screen position (10,
     * 20) gives left 10, top 20, right 110 and bottom 70.
     */
    private Rect getAbsoluteBounds(View view) {
        final Rect visibleBounds = this.getVisibleBounds(view);
        final int[] array = new int[2];
        view.getLocationOnScreen(array);
        visibleBounds.top += array[1];
        visibleBounds.bottom = visibleBounds.top + view.getHeight();
        visibleBounds.left += array[0];
        visibleBounds.right = visibleBounds.left + view.getWidth();
        return visibleBounds;
    }

    // Keeps the rect only when getGlobalVisibleRect reports no visible area; otherwise an empty rect is used
    private Rect getVisibleBounds(View view) {
        if (view.getVisibility() == View.VISIBLE && view.getRootView().getParent() != null) {
            final Rect rect = new Rect();
            if (!view.getGlobalVisibleRect(rect)) {
                return rect;
            }
        }
        return new Rect();
    }
    
    @Override
    public Rect getBounds(View view) {
        return this.getAbsoluteBounds(view);
    }
}
