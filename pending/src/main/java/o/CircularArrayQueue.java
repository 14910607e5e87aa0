/*
 * A fixed-size queue base backed by a shared array whose capacity is rounded to a power of two.
 * Size and emptiness are delegated to IndexedQueueSizes, which works from the producer and
 * consumer indices. Subclasses supply poll and the index reads. clear drains the queue through
 * poll, and iteration walks a snapshot of the index range over the buffer, skipping null slots.
 */
package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

abstract class CircularArrayQueue<E> extends BaseQueue<E> implements ConcurrentQueue<E>, IndexedQueueSizes.IndexedQueue {
    protected final long mask;
    protected final E[] buffer;
    CircularArrayQueue(final int capacity) {
        // Rounding up makes mask = actualCapacity - 1 all ones in its low bits; for example, a
        // requested 10 becomes 16 with mask 15.
        int actualCapacity = PowerOfTwo.roundToPowerOfTwo(capacity);
        mask = actualCapacity - 1;
        this.buffer = RefArrayAccess.allocateRefArray(actualCapacity);
    }

    @Override
    public int size() {
        return IndexedQueueSizes.size(this);
    }

    @Override
    public boolean isEmpty() {
        return IndexedQueueSizes.isEmpty(this);
    }

    @Override
    public String toString() {
        return this.getClass().getName();
    }

    @Override
    public void clear() {
        // Loops until poll returns null, so the queue is empty when the loop ends unless a
        // producer adds more meanwhile.
        while (poll() != null)
            ;
    }

    @Override
    public Iterator<E> iterator() {
        // The index range is captured once here, so elements offered after this point are not
        // visited by the iterator.
        long cIndex = lvConsumerIndex();

        long pIndex = lvProducerIndex();

        return new CircularArrayQueue.ArrayIterator<E>(cIndex, pIndex, mask, buffer);
    }

    static class ArrayIterator<E> implements Iterator<E> {
        private final long pIndex;

        private final long mask;

        private final E[] buffer;

        private long nextIndex;

        private E nextElement;

        ArrayIterator(long cIndex, long pIndex, long mask,
                               E[] buffer) {
            this.nextIndex = cIndex;
            this.pIndex = pIndex;
            this.mask = mask;
            this.buffer = buffer;
            this.nextElement = getNext();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }

        @Override
        public boolean hasNext() {
            return nextElement != null;
        }

        @Override
        public E next() {
            E e = nextElement;
            if (e == null) {
                throw new NoSuchElementException();
            }
            nextElement = getNext();
            return e;
        }

        // Skips empty slots until a non-null element or the producer index is reached.
        private E getNext() {
            while (nextIndex < pIndex) {
                long offset = RefArrayAccess.calcCircularRefElementOffset(nextIndex++, mask);

                E n = RefArrayAccess.lvRefElement(buffer, offset);
                if (n != null) {
                    return n;
                }
            }
            return null;
        }
    }
}
