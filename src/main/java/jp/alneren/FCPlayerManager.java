/*
 * Exposes the RNFCVideoPlayer view to React Native under the name "RNFCVideoPlayer". Props set
 * from JS arrive through the @ReactProp setters, which forward each value to the player view.
 * Imperative commands arrive as names that getCommandsMap turns into integer ids, and command
 * dispatches them. Events the view emits are mapped to JS handler props by
 * getExportedCustomDirectEventTypeConstants. The only per-view state kept here is
 * obsViewListeners: setVideoSource fills it and onDropViewInstance clears it.
 */
package jp.alneren;

import android.util.Log;
import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.util.ReactFindViewUtil;
import com.alneren.video.FCVideoPlayer;
import com.alneren.video.base.VideoSource;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jp.alneren.fancodeplayer.RNFCVideoPlayer;

import com.facebook.react.common.MapBuilder;
import o.ObjectChecks;
import app.Converters;
import com.alneren.video.FcSdk;

public class FCPlayerManager extends SimpleViewManager<RNFCVideoPlayer> {


    /**
     * Command ids are returned by getCommandsMap, and the switch in command matches on them. No
     * constant uses 10, so the ids are not contiguous.
     */
    public static final int COMMAND_SEEK_TO = 1;
    public static final int COMMAND_SET_FULLSCREEN = 2;
    public static final int COMMAND_PLAY_VIDEO = 3;
    public static final int COMMAND_BIT_RATE = 4;
    public static final int SEEK_TO_LIVE = 5;
    public static final int COMMAND_CAST_CLICK = 6;
    public static final int COMMAND_DESTROY = 7;
    public static final int COMMAND_ANALYTICS_CONTEXT = 8;
    public static final int COMMAND_CLEAR_VIDEO_SESSION = 9;
    public static final int COMMAND_AD_CLICKED = 11;
    public static final int COMMAND_STOP_PLAYBACK = 12;
    public static final int COMMAND_MAX_BIT_RATE = 13;
    public static final int COMMAND_BIT_RATE_RANGE = 14;
    private ReactApplicationContext applicationContext;
    /**
     * Holds the obsView listener registered for each player view. setVideoSource removes any
     * earlier entry before adding one, so a view has at most one listener. onDropViewInstance
     * unregisters it so ReactFindViewUtil does not keep a listener for a view that is gone.
     */
    private final Map<RNFCVideoPlayer, ReactFindViewUtil.OnMultipleViewsFoundListener> obsViewListeners =
            new HashMap<RNFCVideoPlayer, ReactFindViewUtil.OnMultipleViewsFoundListener>();
    /**
     * REACT_CLASS is a compile-time constant, so this forward reference resolves to
     * "RNFCVideoPlayer".
     */
    private static final String TAG = FCPlayerManager.REACT_CLASS;
    public static final String REACT_CLASS = "RNFCVideoPlayer";

    /**
     * The application context is kept because createViewInstance hands it to each view, and
     * Converters needs its package name.
     */
    public FCPlayerManager(ReactApplicationContext context) {
        this.applicationContext = context;
    }

    @Override
    public RNFCVideoPlayer createViewInstance(ThemedReactContext context) {
        FcSdk.getInstance().getLogger().log(Log.INFO, "FCPlayerManager", "createViewInstance");
        // Each view gets both the themed context of its root and the shared application context.
        return new RNFCVideoPlayer(context, applicationContext);
    }

    @ReactProp(name = "videoSource")
    public void setVideoSource(RNFCVideoPlayer player, ReadableMap source) throws MalformedURLException {
        // Conversion runs first. If it throws MalformedURLException, the earlier listener stays
        // registered and no session is started.
        final VideoSource videoSource = Converters.toVideoSource(source, applicationContext.getPackageName());
        // Any listener from a previous source is dropped before a new one is registered. A source
        // without "obsView" therefore leaves the view with no listener at all.
        ReactFindViewUtil.OnMultipleViewsFoundListener previous = obsViewListeners.remove(player);
        if (previous != null) {
            ReactFindViewUtil.removeViewsListener(previous);
        }
        if (source.hasKey("obsView")) {
            // The JS side sends the observed view as a map whose "nativeID" names the native view
            // to look up.
            final String viewId = source.getMap("obsView").getString("nativeID");
            Set<String> viewIds = new HashSet<String>();
            viewIds.add(viewId);
            // Hand the observed view to the source once React has mounted it
            final ReactFindViewUtil.OnMultipleViewsFoundListener listener = new ReactFindViewUtil.OnMultipleViewsFoundListener() {
                @Override
                public void onViewFound(View view, String id) {
                    // The callback is filtered on the id before the found view is handed to the
                    // source.
                    if (id.equals(viewId)) {
                        // The view is wrapped in a WeakReference, so the source does not keep the
                        // view alive after React unmounts it.
                        videoSource.setObsView(new WeakReference<View>(view));
                    }
                }
            };
            // The listener is stored per player so it can be unregistered on the next source or on
            // drop.
            ReactFindViewUtil.addViewsListener(listener, viewIds);
            obsViewListeners.put(player, listener);
        }
        // The session starts straight away whether or not the obs view has been found. setObsView
        // may run later, when React mounts the view.
        player.startVideoSession(videoSource);
    }

    /**
     * Copies a string value into the source's context params only when the key is present. An
     * absent key leaves any existing entry untouched.
     */
    private void readableMapInSource(VideoSource source, ReadableMap map, String key) {
        if (map.hasKey(key)) {
            String value = map.getString(key);
            source.getContextParams().put(key, value);
        }
    }

    @ReactProp(name = "videoToken")
    public void setVideoToken(RNFCVideoPlayer player, String token) {
        player.setVideoToken(token);
    }


    @ReactProp(name = "autoPlay")
    public void setAutoPlay(RNFCVideoPlayer player, boolean playState) {
        player.setAutoPlay(playState);
    }


    @ReactProp(name = "fullscreen")
    public void setFullscreen(RNFCVideoPlayer player, boolean fullscreen) {
    }

    @ReactProp(name = "volume")
    public void setVolume(RNFCVideoPlayer player, float volume) {
        player.setVolume(volume);
    }

    @ReactProp(name = "maxBitRate")
    public void setMaxBitRate(RNFCVideoPlayer player, float bitRate) {
        // The floor is 0 and the float is truncated. For example, 2500000.9 becomes the range
        // 0..2500000, the same as the setMaxBitRate command.
        player.setBitRange(0, (int) bitRate);
    }

    @ReactProp(name = "disableDefaultControl")
    public void setDefaultControlDisabled(RNFCVideoPlayer player, boolean hideControl) {
        // GONE removes the controls from layout entirely, not just from sight. false brings them
        // back as VISIBLE.
        player.getControls().setVisibility(hideControl ? View.GONE : View.VISIBLE);
    }

    @ReactProp(name = "isDebug")
    public void setIsDebug(RNFCVideoPlayer player, boolean debug) {
    }

    @ReactProp(name = "playbackRate")
    public void setPlaybackRate(RNFCVideoPlayer player, float rate) {
        player.setPlaybackRate(rate);
    }

    @ReactProp(name = "onMount")
    public void setOnMount(RNFCVideoPlayer player, boolean onMount) {
        // Only true has an effect. Setting the prop to false does not undo an earlier
        // markStartWhenReady.
        if (onMount) {
            player.markStartWhenReady();
        }
    }

    @ReactProp(name = "playerId")
    public void setPlayerId(RNFCVideoPlayer player, String id) {
    }

    @ReactProp(name = "playerLRULimit")
    public void setPlayerLRULimit(FCVideoPlayer player, float lruLimit) {
    }

    @ReactProp(name = "resizeMode")
    public void setResizeMode(RNFCVideoPlayer player, String mode) {

        // A null mode is treated as "contain". Any unrecognised mode falls
        // through to the "contain" settings.
        switch (mode == null ? "contain" : mode) {
            case "contain":
            default:
                player.setResizeMode(0); // AspectRatioFrameLayout.RESIZE_MODE_FIT
                player.setScalingMode(1); // C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                break;

            case "fill":
                player.setResizeMode(3); // AspectRatioFrameLayout.RESIZE_MODE_FILL
                player.setScalingMode(1); // C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                break;

            case "cover":
                player.setResizeMode(4); // AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                player.setScalingMode(2); // C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                break;
        }

    }

    /**
     * Used by COMMAND_PLAY_VIDEO. It logs the requested state and then passes the flag and source
     * to the view.
     */
    public void playVideo(RNFCVideoPlayer player, boolean play, VideoSource videoSource) {
        FcSdk.getInstance().getLogger().log(Log.INFO, REACT_CLASS, "playVideo" + " " + play);
        player.setPlay(play, videoSource);
    }

    @Override
    public Map<String, Integer> getCommandsMap() {
        // Keys are the names JS passes when dispatching a command. command switches on the mapped
        // integer.
        Map<String, Integer> map = new HashMap<String, Integer>();
        map.put("seekTo", COMMAND_SEEK_TO);
        map.put("setFullscreen", COMMAND_SET_FULLSCREEN);
        map.put("playVideo", COMMAND_PLAY_VIDEO);
        map.put("setBitRate", COMMAND_BIT_RATE);
        map.put("setMaxBitRate", COMMAND_MAX_BIT_RATE);
        map.put("setBitrateRange", COMMAND_BIT_RATE_RANGE);
        map.put("seekToLive", SEEK_TO_LIVE);
        map.put("castClick", COMMAND_CAST_CLICK);
        map.put("destroy", COMMAND_DESTROY);
        map.put("updateAnalyticsContext", COMMAND_ANALYTICS_CONTEXT);
        map.put("clearAnalyticsVideoSession", COMMAND_CLEAR_VIDEO_SESSION);
        map.put("adClicked", COMMAND_AD_CLICKED);
        map.put("stopPlayback", COMMAND_STOP_PLAYBACK);
        return map;
    }


    @Override
    public void receiveCommand(RNFCVideoPlayer player, int commandId, ReadableArray args) {
        try {
            command(player, commandId, args);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Argument positions differ per command. Ids that reach a case with only break, and unknown
     * ids, do nothing.
     */
    private void command(RNFCVideoPlayer player, int commandId, ReadableArray args) throws MalformedURLException {
        // Fails fast when the view or the argument array is null, before any index is read.
        ObjectChecks.checkNotNull(player);
        ObjectChecks.checkNotNull(args);
        switch (commandId) {
            case COMMAND_SEEK_TO:
                // seconds from JS, milliseconds for the player
                player.seekTo((int) (args.getDouble(0) * 1000));
                break;
            case COMMAND_SET_FULLSCREEN:
                break;
            // args[0] is the play flag and args[1] is the source map, which is converted before
            // the view is touched.
            case COMMAND_PLAY_VIDEO:
                VideoSource videoSource = Converters.toVideoSource(args.getMap(1), applicationContext.getPackageName());
                playVideo(player, args.getBoolean(0), videoSource);
                break;
            case COMMAND_BIT_RATE:
                // The JS number is truncated to an int, so 1500000.7 becomes 1500000.
                player.setBitRate((int) args.getDouble(0));
                break;
            case COMMAND_MAX_BIT_RATE:
                // Same as the maxBitRate prop: the lower bound is fixed at 0 and args[0] is the
                // upper bound.
                player.setBitRange(0, (int) args.getDouble(0));
                break;
            case COMMAND_BIT_RATE_RANGE:
                // args[0] is the lower bound and args[1] is the upper bound, each truncated to an
                // int.
                player.setBitRange((int) args.getDouble(0), (int) args.getDouble(1));
                break;
            case SEEK_TO_LIVE:
                // No arguments are read. The one-argument setPlay is called with false.
                player.setPlay(false);
                break;
            case COMMAND_CAST_CLICK:
                break;
            case COMMAND_ANALYTICS_CONTEXT:
                // args[0] is converted to a plain HashMap before it reaches the player.
                player.putContext(args.getMap(0).toHashMap());
                break;
            case COMMAND_CLEAR_VIDEO_SESSION:
                // Release goes through the static RNFCVideoPlayer method with a source built from
                // args[0], not through this view instance.
                RNFCVideoPlayer.releaseVideoSource(Converters.toVideoSource(args.getMap(0), applicationContext.getPackageName()));
                break;
            case COMMAND_AD_CLICKED:
                break;
            case COMMAND_STOP_PLAYBACK:
                // Stopping goes through the SDK singleton with a source built from args[0]. This
                // view is not used beyond the null check.
                FcSdk.getInstance().stopPlayback(Converters.toVideoSource(args.getMap(0), applicationContext.getPackageName()));
                break;
            default:
                break;
        }
    }

    @Override
    public String getName() {
        // Must match the component name the JS side requires for this view.
        return REACT_CLASS;
    }

    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Each key is the event name the view dispatches, and registrationName is the JS prop that
        // receives it. For example, "ready" reaches onReady and "adBreakStarted" reaches
        // onAdBreakStart.
        Map<String, Object> eventMap = new HashMap<String, Object>();
        eventMap.put("playerAttached", MapBuilder.of("registrationName", "onPlayerAttached"));
        eventMap.put("playerDetached", MapBuilder.of("registrationName", "onPlayerDetached"));
        eventMap.put("ready", MapBuilder.of("registrationName", "onReady"));
        eventMap.put("metadata_loaded", MapBuilder.of("registrationName", "onMetadataLoaded"));
        eventMap.put("play", MapBuilder.of("registrationName", "onPlay"));
        eventMap.put("pause", MapBuilder.of("registrationName", "onPause"));
        eventMap.put("end", MapBuilder.of("registrationName", "onEnd"));
        eventMap.put("progress", MapBuilder.of("registrationName", "onProgress"));
        eventMap.put("change_duration", MapBuilder.of("registrationName", "onChangeDuration"));
        eventMap.put("update_buffer_progress", MapBuilder.of("registrationName", "onUpdateBufferProgress"));
        eventMap.put("buffering_started", MapBuilder.of("registrationName", "onBufferingStarted"));
        eventMap.put("buffering_completed", MapBuilder.of("registrationName", "onBufferingCompleted"));
        eventMap.put("event_before_enter_fullscreen", MapBuilder.of("registrationName", "onBeforeEnterFullscreen"));
        eventMap.put("event_before_exit_fullscreen", MapBuilder.of("registrationName", "onBeforeExitFullscreen"));
        eventMap.put("event_enter_fullscreen", MapBuilder.of("registrationName", "onEnterFullscreen"));
        eventMap.put("event_exit_fullscreen", MapBuilder.of("registrationName", "onExitFullscreen"));
        eventMap.put("onError", MapBuilder.of("registrationName", "onError"));
        eventMap.put("event_network_connectivity_changed", MapBuilder.of("registrationName", "onNetworkConnectivityChange"));
        eventMap.put("event_live_button_clicked", MapBuilder.of("registrationName", "onLiveSelection"));
        eventMap.put("event_watched_time", MapBuilder.of("registrationName", "onWatchedTime"));
        eventMap.put("event_rewind_button_clicked", MapBuilder.of("registrationName", "onRewind"));
        eventMap.put("seek_completed", MapBuilder.of("registrationName", "onSeekCompleted"));
        eventMap.put("videoInfoKnown", MapBuilder.of("registrationName", "onVideoInfoKnown"));
        eventMap.put("adBreakStarted", MapBuilder.of("registrationName", "onAdBreakStart"));
        eventMap.put("adBreakEnded", MapBuilder.of("registrationName", "onAdBreakEnd"));
        eventMap.put("adStarted", MapBuilder.of("registrationName", "onAdStart"));
        eventMap.put("adEnded", MapBuilder.of("registrationName", "onAdEnd"));
        eventMap.put("adAnalyticsUpdate", MapBuilder.of("registrationName", "onAdAnalyticsUpdate"));
        eventMap.put("adTrackingEvent", MapBuilder.of("registrationName", "onAdTrackingEvent"));
        eventMap.put("onTrackSelected", MapBuilder.of("registrationName", "onTrackSelected"));
        eventMap.put("onCuePointsChanged", MapBuilder.of("registrationName", "onCuePointsChanged"));
        eventMap.put("adSkipped", MapBuilder.of("registrationName", "onAdSkipped"));
        eventMap.put("adTapped", MapBuilder.of("registrationName", "onAdTapped"));
        return eventMap;
    }

    @Override
    public void onDropViewInstance(RNFCVideoPlayer view) {
        // The framework cleanup runs first. Then the obsView listener is unregistered and removed
        // from the map, and last the view releases its own resources.
        super.onDropViewInstance(view);
        ReactFindViewUtil.OnMultipleViewsFoundListener listener = obsViewListeners.remove(view);
        if (listener != null) {
            ReactFindViewUtil.removeViewsListener(listener);
        }
        view.onDropViewInstance();
    }
}
