/*
 * Specializes LinkedArrayQueue with a fixed upper bound: free space is maxQueueCapacity minus the
 * gap between producer and consumer indexes, and each next buffer keeps the current buffer's
 * length.
 */
package o;

import java.util.concurrent.atomic.AtomicReferenceArray;

public class BoundedQueue<E> extends LinkedArrayQueue<E> {
    public BoundedQueue(int maxLength, int leap) {
        super(maxLength, leap);
    }

    @Override
    protected long availableInQueue(long pIndex, long cIndex) {
        // Example: capacity 16, producer index 10, consumer index 4 leaves 16 - 6 = 10 free slots.
        return this.maxQueueCapacity - (pIndex - cIndex);
    }

    @Override
    protected int getNextBufferSize(AtomicReferenceArray<E> buffer) {
        return QueueArrays.length(buffer);
    }

    @Override
    protected long getCurrentBufferCapacity(long mask) {
        return mask;
    }
}
