package app;

/** A source of events of one kind (app.AbstractEventSource starts it and adds listeners). */
public abstract class EventSource<T> {}
