package o;

/** Index helpers for lists (o/ListFinder). */
public final class NestedScrollView$Api21Impl {
    private NestedScrollView$Api21Impl() {
    }

    /** Index of the list's last element: size - 1, so -1 for an empty list. */
    public static int values(java.util.List<?> list) {
        return list.size() - 1;
    }
}
