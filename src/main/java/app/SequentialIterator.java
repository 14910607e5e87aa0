/*
 * Iterates a chain of values where each element is computed from the one before it, ending at the
 * first null.
 */
package app;

import java.util.NoSuchElementException;

public abstract class SequentialIterator<T> extends BaseIterator<T> {
    private T current;

    // Computes the element that follows the given one, or null when the sequence ends.
    protected abstract T nextValue(T t);

    public SequentialIterator(T initialValue) {
        this.current = initialValue;
    }

    @Override
    public final boolean hasNext() {
        return this.current != null;
    }

    @Override
    public final T next() {
        if (hasNext()) {
            T result = this.current;
            // The finally block runs after the result is captured, so next returns the old element
            // and then advances to nextValue of it. A null initial value gives an empty iterator.
            try {
                return result;
            } finally {
                this.current = nextValue(result);
            }
        } else {
            throw new NoSuchElementException();
        }
    }
}
