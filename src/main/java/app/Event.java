package app;

/** An event an app.AbstractEventSource sends to its listeners. */
public class Event {}
