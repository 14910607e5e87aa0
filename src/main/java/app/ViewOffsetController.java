/*
 * Moves a view by top and left offsets measured from a saved layout position. saveOffsets records
 * the laid-out top and left. applyOffsets shifts the view by the target minus its current
 * displacement, so repeating it changes nothing.
 */
package app;

import android.view.View;

public class ViewOffsetController {
    private int savedLeft;
    private int savedTop;
    private int targetTop;
    private int targetLeft;
    private boolean topEnabled = true;
    private final View view;
    private boolean leftEnabled = true;


    public ViewOffsetController(View view) {
        this.view = view;
    }

    public void saveOffsets() {
        savedTop = view.getTop();
        savedLeft = view.getLeft();
    }

    public void applyOffsets() {
        // Example: savedTop 100, current top 110, targetTop 25 moves it by 25 - 10 = 15 to reach
        // 125.
        androidx.core.view.ViewCompat.offsetTopAndBottom(view, targetTop - (view.getTop() - savedTop));
        androidx.core.view.ViewCompat.offsetLeftAndRight(view, targetLeft - (view.getLeft() - savedLeft));
    }

    public boolean setTopAndBottomOffset(int i) {
        // Returns false when disabled or unchanged, true after moving the view.
        if (!topEnabled || targetTop == i) {
            return false;
        }
        targetTop = i;
        applyOffsets();
        return true;
    }

    public boolean setLeftAndRightOffset(int i) {
        if (!leftEnabled || targetLeft == i) {
            return false;
        }
        targetLeft = i;
        applyOffsets();
        return true;
    }

    public int getTopAndBottomOffset() {
        return targetTop;
    }

    public int getLayoutTop() {
        return savedTop;
    }
}
