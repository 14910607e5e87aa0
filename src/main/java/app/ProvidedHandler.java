package app;

/** The handler app.ProvidedHandlerFactory makes; no file reads a member of it. */
public class ProvidedHandler {}
