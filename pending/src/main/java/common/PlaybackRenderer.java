package common;

import com.fentavio.storyly.exoplayer2.core.ExoPlaybackException;

import java.io.IOException;

/**
 * A renderer that also receives playback messages through PlaybackMessage.Target.
 */
public interface PlaybackRenderer extends PlaybackMessage.Target {
    void disable();

    /**
     * Time arguments ending in Us are in microseconds.
     */
    void enable(RendererConfig config, TrackFormat[] formats, MediaSampleStream stream, long positionUs, boolean joining, boolean mayRenderStartOfStream, long startPositionUs, long offsetUs) throws ExoPlaybackException;

    boolean isEnded();

    boolean isSourceReady();

    void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException;

    /**
     * Takes new formats and a new stream while enabled, without calling enable again.
     */
    void replaceStream(TrackFormat[] formats, MediaSampleStream stream, long startPositionUs, long offsetUs) throws ExoPlaybackException;

    void reset();

    void setPlaybackSpeed(float currentSpeed, float targetSpeed) throws ExoPlaybackException;

    void start() throws ExoPlaybackException;

    void stop();

    void resetPosition(long positionUs) throws ExoPlaybackException;

    MediaSampleStream getStream();

    boolean hasReadStreamToEnd();

    int getState();

    void maybeThrowStreamError() throws IOException;

    PlaybackCapabilities getCapabilities();

    long getReadingPosition();

    PlaybackClock getMediaClock();

    int getTrackType();

    void setCurrentStreamFinal();

    String getName();

    boolean isCurrentStreamFinal();

    void init(int index, PlayerIdentity playerIdentity);

    /**
     * Callbacks for a renderer to signal that it is going to sleep or waking up.
     */
    interface WakeupListener {
        void onSleep();

        void onWakeup();
    }
}
