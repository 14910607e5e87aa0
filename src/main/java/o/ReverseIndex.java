package o;

/** Index arithmetic of a reversed view of a list (o/ReadOnlyListWrapper). */
public final class ReverseIndex {
    private ReverseIndex() {
    }

    /** Index in the underlying list of the reversed view's index; throws IndexOutOfBoundsException outside 0..size-1. */
    public static int elementIndex(java.util.List<?> list, int index) {
        int last = list.size() - 1;
        if (index < 0 || index > last) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0.." + last + "].");
        }
        return last - index;
    }
}
