/*
 * Closed range of longs with step 1. An interval is empty when first exceeds last; every empty
 * interval is equal to every other and hashes to -1. The Comparable accessors box the bounds for
 * the ClosedInterval interface.
 */
package o;

public final class LongInterval extends SteppedLongRange implements ClosedInterval {
    static {
        new LongInterval(1L, 0L);
    }

    @Override
    public Comparable getEndInclusive() {
        // Returns the boxed last value; endValue and startValue box through getLast and getFirst.
        return (Comparable) endValue();
    }

    @Override
    public Comparable getStart() {
        return (Comparable) startValue();
    }

    public LongInterval(long start, long endInclusive) {
        super(start, endInclusive, 1L);
    }

    public Long startValue() {
        return getFirst();
    }

    public Long endValue() {
        return getLast();
    }

    public boolean contains(long value) {
        // Inclusive on both ends, e.g. 3..7 contains both 3 and 7; an empty interval contains
        // nothing.
        return getFirst() <= value && value <= getLast();
    }

    @Override
    public boolean isEmpty() {
        // Example: 1..0 is empty, while 5..5 holds a single value.
        return getFirst() > getLast();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof LongInterval) {
            // Two empty intervals compare equal even when their bounds differ, e.g. 5..2 equals
            // 3..1.
            if (isEmpty() && ((LongInterval) other).isEmpty()) {
                return true;
            }
            if (getFirst() == ((LongInterval) other).getFirst()) {
                if (getLast() == ((LongInterval) other).getLast()) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // Each bound is folded to 32 bits as in Long.hashCode and combined as 31 * first + last;
        // 0..1 gives 0 + 1 = 1.
        return (int) ((getLast() ^ (getLast() >>> 32)) + (31 * (getFirst() ^ (getFirst() >>> 32))));
    }

    @Override
    public String toString() {
        // Prints raw bounds, so an empty interval shows reversed numbers such as "1..0".
        return getFirst() + ".." + getLast();
    }
}
