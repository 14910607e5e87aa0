package o;

/** Holds the position a MediaExtractor asks to read from next (o/MediaExtractor). */
public interface SeekPositionHolder {
}
