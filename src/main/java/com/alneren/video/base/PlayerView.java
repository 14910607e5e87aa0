/*
 * Defines the abstract player contract that each concrete player view extends, and adds a shared
 * logger plus a log-formatting helper on top of FrameLayout. Every constructor takes the logger
 * from the FcSdk singleton, and setLogger can replace it later. printLogs tags each message with
 * the view's id, so logs from several players on one screen can be told apart. The other members
 * are abstract: this class defines the calls for loading and preparing sources, transport, tracks,
 * surfaces and host lifecycle, and leaves their behaviour to subclasses.
 */
package com.alneren.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alneren.video.models.PlayerType;

import java.util.ArrayList;
import java.util.Map;

import o.Logger;
import common.PlayerListener;
import com.alneren.video.FcSdk;
import common.VideoSession;
import fonts.PlayerEventListener;

/**
 * The base player view.
 */
public abstract class PlayerView extends FrameLayout {

    /**
     * Logger.
     */
    private Logger logger;

    /**
     * Each constructor passes its arguments to the matching FrameLayout constructor and then reads
     * the logger from the FcSdk singleton, so a view is never built without that singleton's
     * logger.
     */
    public PlayerView(Context context) {
        super(context);
        logger = FcSdk.getInstance().getLogger();
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        logger = FcSdk.getInstance().getLogger();
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        // This constructor calls the four-argument FrameLayout constructor with defStyleRes 0, so
        // no default style resource is applied beyond defStyleAttr.
        super(context, attrs, defStyleAttr, 0);
        logger = FcSdk.getInstance().getLogger();
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        logger = FcSdk.getInstance().getLogger();
    }

    public final Logger getLogger() {
        return logger;
    }

    /**
     * The field is not null-checked here, but printLogs dereferences it directly, so a null logger
     * makes every later printLogs call throw.
     */
    public final void setLogger(Logger logger) {
        this.logger = logger;
    }

    /**
     * Print logs.
     *
     * @param level  The log level.
     * @param method The method.
     */
    public void printLogs(int level, String method) {
        // Forwards with an empty extra string, so the message still ends with a trailing space
        // after the id.
        printLogs(level, method, "");
    }

    /**
     * Print logs.
     *
     * @param level     The log level.
     * @param method    The method.
     * @param extraData The extra data.
     */
    public final void printLogs(int level, String method, String extraData) {
        String logCat = "AlneRenExoPlayerView";
        // The message reads method, " Id ", the view id, a space, then the extra data; for method
        // play, id 5 and extra "ready" it is "play Id 5 ready". getId() gives View.NO_ID (-1) when
        // no id has been set.
        logger.log(level, logCat, method + " Id " + getId() + " " + extraData);
    }

    public abstract void enterFullscreen();

    public abstract void exitFullscreen();

    public abstract void setListener(PlayerListener playerListener);

    public abstract void showControls();

    public abstract void hideControls();

    public abstract void initialize();

    public abstract boolean isInitialized();

    public abstract boolean isPlaying();

    public abstract boolean isReady();

    public abstract boolean isBuffering();

    public abstract boolean handleEvent();

    public abstract void prepare(VideoSource source);

    public abstract void load(VideoSource source);

    public abstract void prepare();

    public abstract void play();

    public abstract void pause();

    public abstract void stopPlayback();

    public abstract void release();

    public abstract void addListener(PlayerListener listener);

    public abstract void seekTo(int position);

    public abstract float getPlaybackRate();

    public abstract void setPlayBackRate(float rate);

    public abstract void setRepeatMode(int repeatMode);

    public abstract void setResizeMode(int resizeMode);

    public abstract void setScalingMode(int scalingMode);

    public abstract long getCurrentPosition();

    public abstract long getPosition();

    public abstract long getBufferedPosition();

    public abstract long getDuration();

    public abstract Map<String, Object> getPlayerInfo();

    public abstract void sendEvent(String type, Map<String, Object> options);

    public abstract Object getSessionData();

    public abstract void setSeekOffset(int offset);

    public abstract void setVolume(float volume);

    public abstract void updateProgress(long adProgress, long adDuration);

    public abstract void setBitRateRange(int min, int max);

    public abstract void setVideoSession(@NonNull VideoSession sessionObject);

    public abstract void setTextTracks(@Nullable ArrayList<Map<String, Object>> tracks);

    public abstract void setSelectedTextTrack(
            @NonNull String trackType,
            @Nullable Object value
    );

    public abstract void setSelectedAudioTrack(
            @NonNull String trackType,
            @Nullable Object value
    );

    public abstract void setSelectedVideoTrack(
            @NonNull String trackType,
            @Nullable Object value
    );

    public abstract void setVideoSource(@NonNull VideoSource videoSource);

    public abstract VideoSource getVideoSource();

    @NonNull
    public abstract PlayerType getPlayerType();

    public abstract boolean isCastPlayer();

    public abstract void onHostResume();

    public abstract void onHostPause();

    public abstract void clear();

    public abstract void retry();

    public abstract void resume();

    public abstract void addEventListener(PlayerEventListener eventListener);

    public abstract void removeEventListener(PlayerEventListener eventListener);

    public abstract void updateBitRate(int bitRate);

    public abstract void setRestartSource(VideoSource videoSource);

    public abstract int getPlaybackState();

    public abstract boolean isContentLive();

    public abstract boolean isAtLiveEdge();

    public abstract void attachToSurface();

    public abstract void releaseSurface();
}
