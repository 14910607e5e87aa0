/*
 * Measures, in pixels, how far the window's system insets overlap a view, and where a view sits
 * inside an ancestor. getInsetsRelativeTo reads the root's insets and reduces each edge by the
 * view's distance from that root edge, never below zero.
 */
package o;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

public class InsetsUtils {
    InsetsUtils() {}

    /**
     * Returns null when the root has no window insets yet. The bottom takes the smaller of the
     * system and stable inset, so a keyboard inset of 800 beside a stable 48 gives 48. Older API
     * levels derive the insets from the visible display frame instead.
     */
    private static ScreenInsets getWindowInsets(final View view) {
        if (Build.VERSION.SDK_INT >= 23) {
            final WindowInsets rootWindowInsets = view.getRootWindowInsets();
            if (rootWindowInsets == null) {
                return null;
            }
            float systemWindowInsetTop = rootWindowInsets.getSystemWindowInsetTop();
            float systemWindowInsetRight = rootWindowInsets.getSystemWindowInsetRight();
            float min = Math.min(rootWindowInsets.getSystemWindowInsetBottom(), rootWindowInsets.getStableInsetBottom());
            float systemWindowInsetLeft = rootWindowInsets.getSystemWindowInsetLeft();
            return new ScreenInsets(systemWindowInsetTop, systemWindowInsetRight, min, systemWindowInsetLeft);
        }
        final Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        final float top = (float) rect.top;
        final float right = (float) (view.getWidth() - rect.right);
        final float bottom = (float) (view.getHeight() - rect.bottom);
        final float left = (float) rect.left;
        return new ScreenInsets(top, right, bottom, left);
    }

    public static ScreenInsets getInsetsRelativeTo(final View view) {
        // Zero height is treated as not yet laid out, so no insets are reported.
        if (view.getHeight() == 0) {
            return null;
        }
        final View rootView = view.getRootView();
        final ScreenInsets windowInsets = getWindowInsets(rootView);
        if (windowInsets == null) {
            return null;
        }
        final float rootWidth = (float) rootView.getWidth();
        final float rootHeight = (float) rootView.getHeight();
        final Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // A view 20 px from the top under a 60 px inset is overlapped by 40; at 100 px it gets 0.
        windowInsets.top = Math.max(windowInsets.top - (float) rect.top, 0.0f);
        windowInsets.left = Math.max(windowInsets.left - (float) rect.left, 0.0f);
        // The gap below the view shrinks the bottom inset. With root height 2000, inset 48 and a
        // view from 0 to 1900, 48 - 100 is clamped to 0.
        windowInsets.bottom = Math.max(windowInsets.bottom + Math.min(rect.top + view.getHeight() - rootHeight, 0.0f), 0.0f);
        windowInsets.right = Math.max(windowInsets.right + Math.min(rect.left + view.getWidth() - rootWidth, 0.0f), 0.0f);
        return windowInsets;
    }

    /**
     * Null when the view is detached or not a descendant of viewGroup, which makes the offset call
     * throw IllegalArgumentException. The size is read from the view itself.
     */
    public static ViewBounds getBoundsInParent(final ViewGroup viewGroup, final View view) {
        if (view.getParent() == null) {
            return null;
        }
        final Rect rect = new Rect();
        view.getDrawingRect(rect);
        try {
            viewGroup.offsetDescendantRectToMyCoords(view, rect);
        } catch (final IllegalArgumentException ex) {
            ex.printStackTrace();
            return null;
        }
        return new ViewBounds(rect.left, rect.top, view.getWidth(), view.getHeight());
    }
}
