package o;

/** Index checks. */
public final class IndexChecks {
    private IndexChecks() {
    }

    /** A position may be 0 to size, both included. */
    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be in 0.." + size);
        }
        return index;
    }
}
