package o;

/**
 * Represents a resource, such as a cancellable upstream operation, that can be disposed of.
 */
public interface ContentCommitter {

    /**
     * Dispose the resource.
     */
    void dispose();

    /**
     * Returns {@code true} if this {@code ContentCommitter} has been disposed.
     *
     * @return {@code true} if this {@code ContentCommitter} is disposed
     */
    boolean isDisposed();
}
