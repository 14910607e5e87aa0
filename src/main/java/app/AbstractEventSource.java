/*
 * Abstract EventSource adding start and addListener hooks for Event listeners.
 */
package app;

public abstract class AbstractEventSource<T> extends EventSource<T> {
    public abstract void start();

    public abstract void addListener(Listener<? super Event> listener);
}
