package o;

import java.util.Iterator;

/** An iterator of booleans that boxes through nextBoolean (o.BooleanArrayIterator); it can't remove. */
public abstract class BooleanIteratorBase implements Iterator<Boolean> {
    public abstract boolean nextBoolean();

    @Override
    public final Boolean next() {
        return nextBoolean();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
