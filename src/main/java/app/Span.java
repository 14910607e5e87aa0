package app;

/** A span of text or time; app.PositionSpan is one. */
public interface Span {}
