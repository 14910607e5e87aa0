package shared;

/** Base of CombinedSink. */
public interface Sink {
}
