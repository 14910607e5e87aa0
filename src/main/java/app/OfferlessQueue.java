/*
 * A queue base whose offer always throws; since it is final, subclasses cannot change that.
 */
package app;

public abstract class OfferlessQueue implements OfferQueue {
    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
