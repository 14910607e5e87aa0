package app;

/** A span made with its attributes; a subclass (app.PositionSpan) names itself through self. */
public abstract class BaseSpan implements Span {
    final SpanAttributes attributes;

    BaseSpan(SpanAttributes attributes) {
        this.attributes = attributes;
    }

    abstract Span self();
}
