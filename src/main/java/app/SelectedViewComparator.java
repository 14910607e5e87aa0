/*
 * Comparator that ignores both arguments and returns ListOrdering.access$7300() for every pair.
 */
package app;

import java.util.Comparator;

public final class SelectedViewComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ListOrdering.access$7300();
    }
}
