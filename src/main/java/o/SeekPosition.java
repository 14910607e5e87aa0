package o;

/** A seek point: a time in microseconds and the byte position to read from for it (o/OffsetRtlSpacingHelper). */
public final class SeekPosition {
    public final long timeUs;
    public final long position;

    public SeekPosition(long timeUs, long position) {
        this.timeUs = timeUs;
        this.position = position;
    }
}
