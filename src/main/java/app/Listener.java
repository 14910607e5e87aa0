package app;

/** Hears the events of an app.AbstractEventSource. */
public interface Listener<T> {}
