/*
 * Closed range of ints compared as unsigned values, with step 1, built on UnsignedIntProgression;
 * isEmpty, equals and hashCode treat all empty ranges as equal.
 */
package o;

public final class UnsignedIntRange extends UnsignedIntProgression implements ClosedBounds {
    // Builds the empty range (first above last in unsigned order).
    static {
        // -1 is the largest unsigned int, so first is above last and the range is empty; the
        // object is not stored.
        new UnsignedIntRange(-1, 0, (byte) 0);
    }

    private UnsignedIntRange(int first, int last) {
        super(first, last, 1, (byte) 0);
    }

    @Override
    public Comparable getEndInclusive() {
        return UnsignedInt.box(last());
    }

    @Override
    public Comparable getStart() {
        return UnsignedInt.box(first());
    }

    public int first() {
        return getFirst();
    }

    public int last() {
        return getLast();
    }

    public UnsignedIntRange(int first, int last, byte marker) {
        this(first, last);
    }

    @Override
    public boolean isEmpty() {
        // Example: first 0, last -1 is not empty, since -1 reads as 4294967295; first 5, last 3 is
        // empty.
        return Integer.compareUnsigned(getFirst(), getLast()) > 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UnsignedIntRange) {
            if (isEmpty() && ((UnsignedIntRange)o).isEmpty()) {
                return true;
            } else {
                return getFirst() == ((UnsignedIntRange)o).getFirst() && getLast() == ((UnsignedIntRange)o).getLast();
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Every empty range hashes to -1, matching equals, which treats all empty ranges as equal.
        return (isEmpty()) ? -1 : (getFirst() * 31 + getLast());
    }

    @Override
    public String toString() {
        return UnsignedInt.asString(getFirst()) + ".." + UnsignedInt.asString(getLast());
    }
}
