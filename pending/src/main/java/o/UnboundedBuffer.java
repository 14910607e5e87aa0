package o;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 Array queue without a capacity bound. Each new buffer has the length of the current one.

 @param <E> Type of the contained element
 */

public class UnboundedBuffer<E> extends AbstractAtomicArrayQueue<E>
{
    public UnboundedBuffer(int initialCapacity)
    {
        super(initialCapacity);
    }

    @Override
    protected int getNextBufferSize(final AtomicReferenceArray<E> buffer)
    {
        // Each new buffer has the current length, so the queue grows linearly rather than by
        // doubling.
        return AtomicArrays.length(buffer);
    }

    @Override
    protected long availableInQueue(long pIndex, long cIndex)
    {
        // Reporting Integer.MAX_VALUE means a capacity check never refuses an offer.
        return Integer.MAX_VALUE;
    }

    @Override
    protected long getCurrentBufferCapacity(long mask)
    {
        return mask;
    }
}
