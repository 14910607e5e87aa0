package app;

/**
 * Minimal queue contract whose poll may throw any Throwable.
 */
public interface PollableQueue<T> {
    boolean offer(T value);
    T poll() throws Throwable;
    boolean isEmpty();
    void clear();
}
