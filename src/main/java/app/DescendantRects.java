/*
 * Maps a rectangle from a descendant view's coordinates into an ancestor ViewGroup's. It accounts
 * for each intermediate view's position, scroll and transform matrix. transformRect reuses a
 * per-thread Matrix and RectF, so it allocates only on a thread's first call. It builds the
 * transform through prepareMatrix and rounds the mapped edges to ints. getDescendantRect starts
 * from the view's own bounds.
 */
package app;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class DescendantRects {
    private static final ThreadLocal<Matrix> MATRIX = new ThreadLocal<>();
    private static final ThreadLocal<RectF> RECT_F = new ThreadLocal<>();

    public static void transformRect(ViewGroup viewGroup, View view, Rect rect) {
        ThreadLocal<Matrix> matrixLocal = DescendantRects.MATRIX;
        Matrix matrix = matrixLocal.get();
        if (matrix == null) {
            matrix = new Matrix();
            matrixLocal.set(matrix);
        } else {
            // The cached matrix still holds the previous call's transform, so it must be cleared.
            matrix.reset();
        }

        prepareMatrix(viewGroup, view, matrix);
        ThreadLocal<RectF> localRect = RECT_F;
        RectF rect2 = localRect.get();
        if (rect2 == null) {
            rect2 = new RectF();
            localRect.set(rect2);
        }

        rect2.set(rect);
        matrix.mapRect(rect2);
        // Adding 0.5 before truncating rounds half up for non-negative edges, e.g. 2.5 becomes 3
        // and 2.4 becomes 2.
        rect.set((int) (rect2.left + 0.5F), (int) (rect2.top + 0.5F), (int) (rect2.right + 0.5F), (int) (rect2.bottom + 0.5F));
    }

    public static void getDescendantRect(ViewGroup viewGroup, View view, Rect rect) {
        rect.set(0, 0, view.getWidth(), view.getHeight());
        transformRect(viewGroup, view, rect);
    }

    // Builds the transform from the view's coordinates into those of the given ancestor
    private static void prepareMatrix(ViewParent viewParent, View view, Matrix matrix) {
        // Recursion climbs to the view just below the ancestor first. Each step pre-multiplies, so
        // a point gets the view's own matrix and offset first, then each parent's scroll and
        // offset going outward. Recursion stops at the ancestor or at a non-View parent.
        ViewParent parent = view.getParent();
        if (parent instanceof View && parent != viewParent) {
            View view2 = (View) parent;
            prepareMatrix(viewParent, view2, matrix);
            matrix.preTranslate(-view2.getScrollX(), -view2.getScrollY());
        }

        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
