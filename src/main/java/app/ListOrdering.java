package app;

/**
 * The host of app.SelectedViewComparator's comparison (written from it): the comparator passes neither item, so
 * every pair ranks equal and a stable sort keeps the items' order.
 */
public interface ListOrdering {
    static int access$7300() {
        return 0;
    }
}
