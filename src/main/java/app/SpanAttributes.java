package app;

/** The attributes a span (app.BaseSpan) is made with. */
public interface SpanAttributes {}
