package app;

import java.util.Iterator;

/** A read-only iterator: removing through it is refused. */
public abstract class BaseIterator<T> implements Iterator<T> {
    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
