package o;

/**
 A concurrent access enabling class used by classes which implement a bounded queue.

 @param <E> Type of the contained element
 */
abstract class AbstractBoundedQueue<E> extends AbstractAtomicArrayQueue<E>
{
    protected final long maxQueueCapacity;

    AbstractBoundedQueue(int initialSize, int maxCapacity)
    {
        super(initialSize);
        RangeChecks.checkGreaterThanOrEqual(maxCapacity, 4, "maxCapacity");
        // initialSize must round to a smaller power of two than maxCapacity. For example, 4 and 8
        // pass, but 5 and 8 fail because both round to 8.
        RangeChecks.checkLessThan(PowerOfTwo.roundToPowerOfTwo(initialSize), PowerOfTwo.roundToPowerOfTwo(maxCapacity), "initialCapacity");
        // maximum capacity rounded up to a power of two, then doubled
        maxQueueCapacity = ( (long) PowerOfTwo.roundToPowerOfTwo(maxCapacity)) << 1;
    }
}
