/*
 * An abstract Android player view that turns ExoPlayer callbacks, audio-focus changes and host
 * lifecycle calls into named events, and hands those events to registered PlayerEventListener
 * objects through sendEvent. Subclasses supply the player through getExoPlayer. Track, bitrate and
 * text-track requests go to an ExoTrackHandler built from the SDK's ExoPlayer config. Player
 * errors pass through sendEvent, where handleRetry may consume them by calling retry() or by
 * setting the source stored with setRestartSource; it does this at most once per "play" event. The
 * listener list, playRequested and pendingSource are shared between the dispatch and retry paths.
 */
package com.alneren.video.players;

import android.content.Context;
import android.util.AttributeSet;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.Id3Frame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;

import com.alneren.video.base.PlayerView;
import com.alneren.video.base.VideoSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import fonts.AudioFocusHelper;
import fonts.LoadEventTracker;
import fonts.MessageSender;
import fonts.PlayerEventBuilder;
import fonts.PlayerEventListener;
import fonts.RetryType;
import o.ExoTrackHandler;
import o.TrackPickForwarder;
import com.alneren.video.FcSdk;
import kotlin.ExceptionsKt;
import kotlin.collections.CollectionsKt;

public abstract class FCBaseExoPlayerView extends PlayerView implements AudioFocusHelper.Listener, Player.Listener {
    /**
     * Kept free of duplicates by addEventListener. Guarded by its own monitor in every method that
     * reads or changes it.
     */
    private final List<PlayerEventListener> eventListeners = new ArrayList<>();
    private final AudioFocusHelper lifecycleHelper = new AudioFocusHelper(getContext());
    /**
     * Stored by setRestartSource and used once by an AUTO_RESTART error, then cleared.
     */
    private VideoSource pendingSource;
    /**
     * Set only when losing focus paused active playback, so regaining focus resumes only that
     * pause and not one the user made.
     */
    private boolean pausedByFocus;
    /**
     * Starts true so the first error can be retried before any "play" event. Each "play" event
     * re-arms it, and each retry or restart disarms it.
     */
    private boolean playRequested = true;
    /**
     * The same instance is given to the track handler and gets a weak reference back to this view,
     * so both sides share one state object.
     */
    private TrackPickForwarder playerState = new TrackPickForwarder();
    private ExoTrackHandler trackSelector;
    private final LoadEventTracker failureTracker;
    private final MessageSender messageSender;

    public FCBaseExoPlayerView(Context context) {
        super(context);
        // All four constructors repeat the same setup. The weak references let the helpers hold
        // this view without keeping it reachable for the garbage collector.
        this.trackSelector = new ExoTrackHandler(getContext(), this.playerState, FcSdk.getInstance().getExoPlayerConfig(), getLogger());
        this.failureTracker = new LoadEventTracker(new WeakReference(this), getLogger());
        this.messageSender = new MessageSender(getContext());
        printLogs(2, "init FCBaseExoPlayerView");
        this.playerState.setPlayerView(new WeakReference(this));
    }

    public FCBaseExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.trackSelector = new ExoTrackHandler(getContext(), this.playerState, FcSdk.getInstance().getExoPlayerConfig(), getLogger());
        this.failureTracker = new LoadEventTracker(new WeakReference(this), getLogger());
        this.messageSender = new MessageSender(getContext());
        printLogs(2, "init FCBaseExoPlayerView");
        this.playerState.setPlayerView(new WeakReference(this));
    }

    public FCBaseExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        // This overload passes 0 as the default style resource.
        super(context, attrs, defStyleAttr, 0);
        this.trackSelector = new ExoTrackHandler(getContext(), this.playerState, FcSdk.getInstance().getExoPlayerConfig(), getLogger());
        this.failureTracker = new LoadEventTracker(new WeakReference(this), getLogger());
        this.messageSender = new MessageSender(getContext());
        printLogs(2, "init FCBaseExoPlayerView");
        this.playerState.setPlayerView(new WeakReference(this));
    }

    public FCBaseExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.trackSelector = new ExoTrackHandler(getContext(), this.playerState, FcSdk.getInstance().getExoPlayerConfig(), getLogger());
        this.failureTracker = new LoadEventTracker(new WeakReference(this), getLogger());
        this.messageSender = new MessageSender(getContext());
        printLogs(2, "init FCBaseExoPlayerView");
        this.playerState.setPlayerView(new WeakReference(this));
    }

    public abstract ExoPlayer getExoPlayer();

    @Override
    public boolean isCastPlayer() {
        return false;
    }

    protected final AudioFocusHelper getAudioFocusHelper() {
        return this.lifecycleHelper;
    }

    public final ExoTrackHandler getExoTrackHandler() {
        return this.trackSelector;
    }

    /**
     * Later track requests and onVideoLoaded use the replacement handler; playerState is not given
     * to it here.
     */
    public final void setExoTrackHandler(ExoTrackHandler exoTrackHandler) {
        this.trackSelector = exoTrackHandler;
    }

    protected final LoadEventTracker getLoadEventTracker() {
        return this.failureTracker;
    }

    protected final MessageSender getMessageSender() {
        return this.messageSender;
    }

    @Override
    public void onAudioFocusChanged(boolean hasFocus) {
        printLogs(2, "audioFocusChanged");
        // Example: losing focus while playing pauses and sets the flag; losing focus while already
        // paused does neither, so regaining focus will not start playback.
        if (!hasFocus && isPlaying()) {
            pause();
            this.pausedByFocus = true;
        }
        if (hasFocus && this.pausedByFocus) {
            resume();
            this.pausedByFocus = false;
        }
    }

    @Override
    public void onAudioBecomingNoisy() {
        printLogs(2, "onAudioBecomingNoisy");
        // The focus flag is not set here, so a later focus gain does not resume after this pause.
        pause();
    }

    @Override
    public void onHostResume() {
        printLogs(2, "onHostResume");
        // Registered on host resume and unregistered on host pause, so focus callbacks arrive only
        // while the host is in the foreground.
        this.lifecycleHelper.register((AudioFocusHelper.Listener) this);
    }

    @Override
    public void onHostPause() {
        printLogs(2, "onHostPause");
        this.lifecycleHelper.unregister();
    }

    @Override
    public void clear() {
        printLogs(2, "clear");
        this.playerState.clear();
        this.failureTracker.clear();
    }

    protected final void onVideoSet() {
        printLogs(2, "onVideoSet");
    }

    protected final void onVideoLoaded(VideoSource videoSource) {
        // Stored track selections are re-applied before listeners get video_loaded.
        this.trackSelector.reapplySelections();
        Map<String, Object> map = new HashMap<>();
        map.put("videoSource", videoSource);
        sendEvent("video_loaded", map);
    }

    public void requestAudioFocus() {
        this.lifecycleHelper.requestFocus();
    }

    @Override
    public void sendEvent(String eventName, Map<String, Object> eventData) {
        // Dispatch runs under the list's lock, so add and remove calls from other threads wait
        // until every listener has been notified. The same thread can re-enter because Java
        // monitors are reentrant.
        synchronized (this.eventListeners) {
            // A "play" event re-arms retrying and is then delivered like any other event.
            if ("play".equals(eventName)) {
                this.playRequested = true;
            } else if ("onError".equals(eventName) && handleRetry(eventData)) {
                return;
            }
            // Iterate over a copy so listeners may change the list while being notified.
            for (Iterator iterator = CollectionsKt.toList((Collection) this.eventListeners).iterator(); iterator.hasNext();) {
                PlayerEventListener listener = (PlayerEventListener) iterator.next();
                // Each listener gets its own event object built from the same data map.
                listener.onEvent(new PlayerEventBuilder(eventName).build(eventData));
            }
        }
    }

    // Retries or restarts once per play request; returns true when the error was handled that way.
    private final boolean handleRetry(Map<String, Object> map) {
        // Example: an error with AUTO_RETRY while playRequested is true clears the flag, calls
        // retry() and returns true. A second AUTO_RETRY before the next "play" falls to the next
        // branch, returns false and is delivered.
        String key = "retryType";
        Object retryType = map.get(key);
        boolean handled = false;
        if (Objects.equals(map.get(key), "AUTO_RETRY") && this.playRequested) {
            this.playRequested = false;
            retry();
        } else if (!Objects.equals(retryType, "AUTO_RESTART") || !this.playRequested) {
            // Reached for any other retry type, or when the flag is already cleared.
            return handled;
        } else {
            VideoSource videoSource = this.pendingSource;
            // AUTO_RESTART with no stored source returns false and leaves the flag armed.
            if (videoSource == null) {
                return handled;
            }
            this.playRequested = false;
            setVideoSource(videoSource);
            // Cleared after use, so another restart needs a new setRestartSource call.
            this.pendingSource = null;
        }
        return true;
    }

    @Override
    public void addEventListener(PlayerEventListener eventListener) {
        synchronized (this.eventListeners) {
            // Duplicates are found with equals. A repeat is logged at level 4 and not added.
            if (!this.eventListeners.contains(eventListener)) {
                this.eventListeners.add(eventListener);
            } else {
                printLogs(4, "addEventListener", "id :" + eventListener);
            }
        }
    }

    @Override
    public void removeEventListener(PlayerEventListener eventListener) {
        printLogs(2, "removeEventListener");
        synchronized (this.eventListeners) {
            this.eventListeners.remove(eventListener);
        }
    }

    @Override
    public void updateBitRate(int bitRate) {
        printLogs(2, "updateBitRate");
        this.trackSelector.setBitRate(bitRate);
    }

    @Override
    public void setSelectedVideoTrack(String type, Object value) {
        printLogs(2, "setSelectedVideoTrack");
        this.trackSelector.setVideoSelection(type, value);
    }

    @Override
    public void setSelectedAudioTrack(String type, Object value) {
        printLogs(2, "setSelectedAudioTrack");
        this.trackSelector.setAudioSelection(type, value);
    }

    @Override
    public void setSelectedTextTrack(String type, Object value) {
        printLogs(2, "setSelectedTextTrack");
        this.trackSelector.setTextSelection(type, value);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        printLogs(4, "onPositionDiscontinuity", "oldPosition:" + oldPosition + " newPosition: " + newPosition + " reason " + reason);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        printLogs(4, "onTimelineChanged", "oldPosition:" + timeline + " reason " + reason);
    }

    @Override
    public void onRenderedFirstFrame() {
        printLogs(4, "onRenderedFirstFrame");
        // An empty map is passed, so listeners get the event name with no data.
        sendEvent("onFirstFrameRendered", (Map) new HashMap());
    }

    @Override
    public void setRestartSource(VideoSource videoSource) {
        this.pendingSource = videoSource;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Map<String, Object> map = new HashMap<>();
        map.put("errorCode", error.getErrorCodeName());
        map.put("errorMessage", error.getLocalizedMessage());
        map.put("stackTrace", ExceptionsKt.stackTraceToString((Throwable) error));
        // These are the URLs the tracker has recorded as failed up to this error.
        map.put("failedUrls", this.failureTracker.getFailedUrls());
        // handleRetry reads this value to decide whether to retry, restart or deliver the error.
        map.put("retryType", RetryType.Companion.fromErrorCode(error.errorCode));
        sendEvent("onError", map);
        // This log line runs even when handleRetry consumed the error.
        printLogs(6, "ExoPlayer:onPlayerError", "errorCode " + error.getErrorCodeName() + " message" + error.getMessage());
    }

    @Override
    public void onMetadata(Metadata metadata) {
        // Collects one identifier/value map per supported entry, in entry order.
        Collection metadataList = new ArrayList();
        int length = metadata.length();
        for (int i = 0; i < length; i++) {
            Metadata.Entry entry = metadata.get(i);
            if (entry instanceof Id3Frame) {
                // An ID3 frame that is not a text frame still appears, with an empty value.
                String value = "";
                if (entry instanceof TextInformationFrame) {
                    value = ((TextInformationFrame) entry).value;
                }
                String id = ((Id3Frame) entry).id;
                Map item = new HashMap();
                item.put("identifier", id);
                item.put("value", value);
                metadataList.add(item);
            } else if (entry instanceof EventMessage) {
                Map item = new HashMap();
                String schemeIdUri = ((EventMessage) entry).schemeIdUri;
                item.put("identifier", schemeIdUri);
                String value = ((EventMessage) entry).value;
                item.put("value", value);
                metadataList.add(item);
            }
        }
        // The event is sent even when no entry matched and the list is empty.
        Map<String, Object> map = new HashMap<>();
        map.put("timedMetadataList", metadataList);
        sendEvent("timedMetadata", map);
    }

    @Override
    public void setTextTracks(ArrayList<Map<String, Object>> tracks) {
        printLogs(4, "onTrackSelected  ", "setTextTracks");
        // The tracks are only passed to the handler's static check; nothing is stored on this
        // view.
        ExoTrackHandler.Companion.checkTracks(tracks);
    }

    @Override
    public void setPlayBackRate(float rate) {
        // A rate of zero is ignored. Any other rate, negative ones included, is applied with pitch
        // fixed at 1.0; for example, 1.5 gives 1.5x speed at normal pitch.
        if (!(rate == 0.0f)) {
            ExoPlayer player = getExoPlayer();
            if (player != null) {
                player.setPlaybackParameters(new PlaybackParameters(rate, 1.0f));
            }
        }
    }

    /**
     * Sends nothing while there is no player.
     */
    public final void onTrackSelected(Format trackFormat, TrackGroup trackGroup) {
        ExoPlayer player = getExoPlayer();
        if (player != null) {
            Map<String, Object> map = new HashMap<>();
            // Bitrate data is added first, then the track group and format fields are added to the
            // same map.
            map.put("actualBitrate", this.failureTracker.getActualBitrate());
            map.put("maxBitrate", this.trackSelector.getMaxBitrate());
            ExoTrackHandler.Companion.addTrackEventData(trackGroup, trackFormat, (Map) map);
            sendEvent("onTrackSelected", map);
            printLogs(4, "onTrackSelected  ", trackFormat.toString());
        }
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        // Calls the interface's default handling before building the event.
        Player.Listener.super.onTracksChanged(tracks);
        ExoPlayer player = getExoPlayer();
        if (player != null) {
            Map<String, Object> map = new HashMap<>();
            // The audio, video and text track lists are read from the handler when this runs,
            // together with the tracker's current bitrate.
            map.put("audioTrackInfo", this.trackSelector.audioTracks());
            map.put("videoTrackInfo", this.trackSelector.videoTracks());
            map.put("textTrackInfo", this.trackSelector.textTracks());
            map.put("actualBitrate", this.failureTracker.getActualBitrate());
            map.put("maxBitrate", this.trackSelector.getMaxBitrate());
            sendEvent("videoInfoKnown", map);
            printLogs(4, "onTracksChanged  ", tracks.toString());
        }
    }
}
