package o;

/**
 * A throwable that can create a copy of itself.
 */
public interface CopyableThrowable<T extends Throwable & CopyableThrowable<T>> {
    /**
     * Returns a copy whose type is the implementing throwable itself, because the recursive bound
     * ties T to it.
     */
    T createCopy();
}
