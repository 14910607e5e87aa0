/*
 * A list iterator over positions 0 to size - 1 whose cursor sits between elements. Subclasses
 * supply elementAt, and this class tracks the cursor. next() reads at the cursor and then advances
 * it, while previous() steps back first and then reads. For size 3 starting at 0, next, next,
 * previous reads positions 0, 1 and 1.
 */
package o;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator<E> extends BaseListIterator<E> {
    private int index;
    private final int size;

    protected abstract E elementAt(int index);

    public IndexedListIterator(int size) {
        this(size, 0);
    }

    /**
     * The starting cursor is checked against size by IndexChecks.checkPositionIndex before it is
     * stored.
     */
    public IndexedListIterator(int size, int index) {
        IndexChecks.checkPositionIndex(index, size);
        this.size = size;
        this.index = index;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final E next() {
        if (hasNext()) {
            int i = this.index;
            this.index = i + 1;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final E previous() {
        if (hasPrevious()) {
            int i = this.index - 1;
            this.index = i;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start, matching hasPrevious being false.
        return this.index - 1;
    }
}
