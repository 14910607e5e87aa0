/*
 * Mutable per-line layout record whose package-visible fields are written directly by other code.
 * Only bottom, maxLineSize, start and end have getters. start and end begin at 0, indices begins
 * null, and items begins as an empty list.
 */
package common;

import java.util.ArrayList;
import java.util.List;

public class LineState {
    int bottom;
    LineItem currentItem;
    int end = 0;
    int[] indices = null;
    boolean hasLine;
    int itemCount;
    int lineEnd;
    int lineStart;
    int maxLineSize;
    int start = 0;
    final List<LineItem> items = new ArrayList<>();

    public int getBottom() {
        return this.bottom;
    }

    public int getMaxLineSize() {
        return this.maxLineSize;
    }

    public int getEnd() {
        return this.end;
    }

    public int getStart() {
        return this.start;
    }
}
