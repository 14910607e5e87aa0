package app;

/** The result type app.ResultHandler names; no file reads a member of it. */
public final class HandlerResult {}
