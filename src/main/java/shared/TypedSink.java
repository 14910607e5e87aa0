package shared;

/** A sink of T values; base of CombinedSink. */
public interface TypedSink<T> {
}
