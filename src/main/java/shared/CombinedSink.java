/*
 * Combines the typed and untyped sink contracts into one type without adding members.
 */
package shared;

public interface CombinedSink<T> extends TypedSink<T>, Sink
{
}
