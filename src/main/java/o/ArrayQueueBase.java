package o;

/** Base of o.BoundedProducerQueue: keeps the capacity its subclass was made with. */
abstract class ArrayQueueBase<E> {
    protected final int initialCapacity;

    ArrayQueueBase(int initialCapacity) {
        this.initialCapacity = initialCapacity;
    }
}
