/*
 * Declares a media renderer that a player drives, and also makes it a PlayerMessage.Target so it
 * can receive player messages. The methods cover its lifecycle (init, enable, start, stop,
 * disable, reset), its stream (replaceStream, getStream, setCurrentStreamFinal,
 * hasReadStreamToEnd) and timing calls that take positions as longs. The interface itself enforces
 * no call order.
 */
package common;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.util.MediaClock;

import java.io.IOException;

/**
 * A renderer that also receives playback messages through PlayerMessage.Target.
 */
public interface PlaybackRenderer extends PlayerMessage.Target {
    void disable();

    /**
     * Takes the formats, the SampleStream to read and several long positions in one call, and may
     * throw ExoPlaybackException if the renderer cannot be enabled.
     */
    void enable(RendererConfiguration config, Format[] formats, SampleStream stream, long positionUs, boolean joining, boolean mayRenderStartOfStream, long startPositionUs, long offsetUs) throws ExoPlaybackException;

    boolean isEnded();

    boolean isSourceReady();

    /**
     * Called with the current position and elapsed real time and may throw ExoPlaybackException.
     */
    void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException;

    void replaceStream(Format[] formats, SampleStream stream, long startPositionUs, long offsetUs) throws ExoPlaybackException;

    void reset();

    void setPlaybackSpeed(float currentSpeed, float targetSpeed) throws ExoPlaybackException;

    void start() throws ExoPlaybackException;

    void stop();

    void resetPosition(long positionUs) throws ExoPlaybackException;

    SampleStream getStream();

    boolean hasReadStreamToEnd();

    int getState();

    /**
     * Reports a stream problem by throwing an IOException instead of returning a status.
     */
    void maybeThrowStreamError() throws IOException;

    RendererCapabilities getCapabilities();

    long getReadingPosition();

    MediaClock getMediaClock();

    int getTrackType();

    void setCurrentStreamFinal();

    String getName();

    boolean isCurrentStreamFinal();

    void init(int index, PlayerId playerIdentity);

    /**
     * Pair of callbacks with no arguments, one for sleep and one for wakeup.
     */
    interface WakeupListener {
        void onSleep();

        void onWakeup();
    }
}
