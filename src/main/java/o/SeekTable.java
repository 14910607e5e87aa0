package o;

/** Seek map of a stream: whether it can seek, its duration and the seek points around a time (o/OffsetRtlSpacingHelper). */
public interface SeekTable {
    boolean isSeekable();

    long getDurationUs();

    Points getSeekPoints(long timeUs);

    /** The seek points at or before and after a time; both the same point when one is exact. */
    final class Points {
        public final SeekPosition first;
        public final SeekPosition second;

        public Points(SeekPosition first, SeekPosition second) {
            this.first = first;
            this.second = second;
        }
    }
}
