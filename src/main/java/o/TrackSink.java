package o;

/** Output of one track (o/OffsetRtlSpacingHelper). */
public interface TrackSink {
}
