/*
 * Adds to ArrayQueueBase a volatile producer limit that starts at the constructor's capacity;
 * reads are plain volatile loads, and writes use the updater's lazySet.
 */
package o;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

abstract class BoundedProducerQueue<E> extends ArrayQueueBase<E> {
    private volatile long producerLimit;
    private static final AtomicLongFieldUpdater<BoundedProducerQueue> P_LIMIT_UPDATER = AtomicLongFieldUpdater.newUpdater(BoundedProducerQueue.class, "producerLimit");

    BoundedProducerQueue(int i) {
        super(i);
        this.producerLimit = i;
    }

    final long lvProducerLimit() {
        return this.producerLimit;
    }

    final void soProducerLimit(long j) {
        // lazySet is an ordered store with no full fence, so other threads may see the new limit
        // slightly later.
        P_LIMIT_UPDATER.lazySet(this, j);
    }
}
