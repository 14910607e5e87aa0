package o;

/**
 * Hooks and queries that decide whether loading continues, when playback may start and how much
 * back buffer to keep.
 */
public interface getTickMarkTintList {

    void onPrepared();

    boolean retainBackBufferFromKeyframe();

    setWidth getAllocator();

    void onStopped();

    boolean shouldContinueLoading(long bufferedDurationUs, float playbackSpeed);

    void onReleased();

    void onTracksSelected(getInternalPopup[] renderers, setDropDownAlwaysVisible[] trackSelections);

    boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering, long targetOffsetUs);

    long getBackBufferDurationUs();
}
