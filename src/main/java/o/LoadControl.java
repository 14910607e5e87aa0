/*
 * Declares the buffering contract for a player. It has lifecycle callbacks for prepare, track
 * selection, stop and release, plus an allocator and back-buffer settings. It also decides whether
 * to keep loading or start playback, based on buffered duration and playback speed.
 */
package o;

import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.upstream.Allocator;

public interface LoadControl {

    void onPrepared();

    boolean retainBackBufferFromKeyframe();

    Allocator getAllocator();

    void onStopped();

    boolean shouldContinueLoading(long bufferedDurationUs, float playbackSpeed);

    void onReleased();

    void onTracksSelected(Renderer[] renderers, ExoTrackSelection[] trackSelections);

    boolean shouldStartPlayback(long bufferedDurationUs, float playbackSpeed, boolean rebuffering, long targetOffsetUs);

    long getBackBufferDurationUs();
}
