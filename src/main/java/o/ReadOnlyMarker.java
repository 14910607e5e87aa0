package o;

/** Marks a collection or iterator that does not support writes (o/ReadOnlyByteIterator, UnsignedLongArray). */
public interface ReadOnlyMarker {
}
