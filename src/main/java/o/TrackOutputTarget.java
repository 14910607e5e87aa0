package o;

/** Output of an extractor: one sink per track, the end of the tracks, and the seek table (o/OffsetRtlSpacingHelper). */
public interface TrackOutputTarget {
    TrackSink track(int id, int type);

    void clearTabs();

    void setSeekTable(SeekTable seekTable);
}
