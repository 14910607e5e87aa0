/*
 * Mutable holder of layout bookkeeping whose package-private fields are read and written directly;
 * the constructor starts with an empty child list, no index array, and zero offset, anchor and
 * position.
 */
package o;

import java.util.ArrayList;
import java.util.List;

class LayoutState {
    int anchor;
    LayoutNode container;
    int count;
    List<LayoutNode> children;
    int[] indexes;
    int lastIndex;
    int offset;
    int position;
    int size;
    int startIndex;
    int endIndex;
    boolean dirty;

    LayoutState() {
        offset = 0;
        children = new ArrayList<>();
        indexes = null;
        anchor = 0;
        position = 0;
    }
}
