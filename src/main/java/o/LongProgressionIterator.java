/*
 * Iterates a long arithmetic progression from first toward last by step, yielding last as its
 * final value.
 */
package o;

import java.util.NoSuchElementException;

public final class LongProgressionIterator extends PrimitiveLongIterator {
    private boolean hasNextValue;
    private final long last;
    private long next;
    private final long step;

    public LongProgressionIterator(long first, long last, long step) {
        this.step = step;
        this.last = last;
        boolean z = true;
        // Empty when step is positive and first exceeds last, or step is zero or negative and
        // first is below last; e.g. (5, 1, 1) is empty.
        if (step <= 0 ? first < last : first > last) {
            z = false;
        }
        this.hasNextValue = z;
        this.next = z ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasNextValue;
    }

    @Override
    public long nextLong() {
        long value = this.next;
        // Iteration ends only when next equals last exactly; e.g. (1, 7, 3) yields 1, 4, 7, then
        // hasNext is false.
        if (value != this.last) {
            this.next += this.step;
        } else if (!this.hasNextValue) {
            throw new NoSuchElementException();
        } else {
            this.hasNextValue = false;
        }
        return value;
    }
}
