/*
 * Holds the running sizes, item range and bounding box for one group of flex items. Other code
 * fills the fields directly and reads them back through the getters. updateBounds grows the box to
 * cover each view passed to it; the box fields start at the opposite integer extremes, so the
 * first call always replaces all four.
 */
package o;

import android.view.View;

import com.google.android.flexbox.FlexItem;

import java.util.ArrayList;
import java.util.List;

public class NavUtils {
    boolean wrapped;
    public int mainSize;
    public int crossSize;
    int crossOffset;
    boolean isLastLine;
    public int itemCount;
    int start;
    public int firstIndex;
    public int end;
    float totalFlexGrow;
    public int mainSizeLimit;
    float totalFlexShrink;
    public int orderIndex;
    public int minLeft = Integer.MAX_VALUE;
    public int minTop = Integer.MAX_VALUE;
    public int maxRight = Integer.MIN_VALUE;
    public int maxBottom = Integer.MIN_VALUE;
    List<Integer> indices = new ArrayList();

    NavUtils() {
    }

    public int getItemCount() {
        return this.itemCount;
    }

    public int getEnd() {
        return this.end;
    }

    public int getLength() {
        return this.end - this.start;
    }

    /**
     * Pushes each view edge outward by a layout-params value plus the matching extra argument. For
     * example, left 10, ah$a() 2 and i 3 give 5, so minLeft becomes 5 unless something smaller was
     * already seen.
     */
    public void updateBounds(View largestView, int i, int i2, int j, int k) {
        // The view's layout params must be a FlexItem, or this cast throws ClassCastException.
        FlexItem flexItem = (FlexItem) largestView.getLayoutParams();
        this.minLeft = Math.min(this.minLeft, largestView.getLeft() - flexItem.ah$a() - i);
        this.minTop = Math.min(this.minTop, largestView.getTop() - flexItem.ag$a() - i2);
        this.maxRight = Math.max(this.maxRight, largestView.getRight() + flexItem.ah$b() + j);
        this.maxBottom = Math.max(this.maxBottom, largestView.getBottom() + flexItem.HaptikSDK$a() + k);
    }
}
