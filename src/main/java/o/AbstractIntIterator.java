package o;

import java.util.Iterator;

/** An iterator of ints that boxes through nextInt (o.IntRangeIterator); it can't remove. */
public abstract class AbstractIntIterator implements Iterator<Integer> {
    public abstract int nextInt();

    @Override
    public final Integer next() {
        return nextInt();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
