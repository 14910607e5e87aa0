/*
 * Plays video through a media3 ExoPlayer inside an ExoPlayerLayout and turns the player's state
 * changes into named events sent through sendEvent. A player must exist first, either built by
 * initialize or passed to setExoPlayer. setVideoSource then wires listeners and a PositionHandler
 * once, guarded by pendingInit, and starts a session that builds the DAI and SSAI ad managers and
 * a MediaSourceCreator. When the creator reports the source ready, prepareSource hands the media
 * source to the player and fires the loaded notifications. clear undoes the wiring and sets
 * pendingInit back to true, so the next setVideoSource wires everything again.
 */
package com.alneren.video.players.alneren

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.media3.common.C
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import androidx.media3.exoplayer.upstream.BandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.util.EventLogger
import com.alneren.video.base.VideoSource
import com.alneren.video.models.PlayerType
import com.alneren.video.players.FCBaseExoPlayerView
import com.alneren.video.players.alneren.dai.GoogleDAIExtensionManager
import androidx.media3.common.PlaybackException
import com.alneren.video.FcSdk
import common.VideoSession
import core.PositionHandler
import fonts.RetryType
import fonts.SsaiAdsManager
import o.MediaSourceCreator

open class AlneRenExoPlayerView : FCBaseExoPlayerView {
    /**
     * True until initializePlayer has added the layout, listeners and PositionHandler; clear sets
     * it back in its finally block, and isInitialized returns its negation.
     */
    private var pendingInit = true
    private var playWhenReady = false
    /**
     * Last values seen by onPlayerStateChanged; previousState starts at -1, so the first READY
     * emits neither "play" nor "pause".
     */
    private var playbackState = 0
    private var previousState = -1
    /**
     * Seeded from the SDK's Wi-Fi max bitrate; buildPlayer uses it only for network type index 2,
     * while initialBitrate (seeded from the 4G value) covers every other index.
     */
    private var initialVideoBitrate: Long = FcSdk.getInstance().getExoPlayerConfig().getInitialMaxBitRateWifi().toLong()
    private var initialBitrate: Long = FcSdk.getInstance().getExoPlayerConfig().getInitialMaxBitRate4G().toLong()
    private var exoPlayer: ExoPlayer? = null
    private lateinit var positionHandler: PositionHandler
    /**
     * Set by initializePlayer and prepareSource and cleared by notifyVideoLoaded, so the loaded
     * callbacks run once per prepared source.
     */
    private var videoLoadPending = false
    private lateinit var exoPlayerSource: MediaSourceCreator
    private var bandwidthMeter: BandwidthMeter? = null
    private var streamManager: SsaiAdsManager? = null
    private var daiManager: GoogleDAIExtensionManager? = null
    private lateinit var eventLogger: EventLogger
    private val keepScreenOnWhilePlaying = true
    private var buffering = false
    /**
     * Stops repeated "end" events; only a later READY state clears it.
     */
    private var endedNotified = false
    private var userPaused = false
    /**
     * Created with the view; added as a child in initializePlayer and removed again in clear.
     */
    private val exoPlayerLayout = ExoPlayerLayout(context)
    private lateinit var videoSource: VideoSource

    /**
     * Creates a AlneRenExoPlayerView
     * @param context The context.
     */
    constructor(context: Context) : super(context)

    /**
     * Creates a AlneRenExoPlayerView
     * @param context The context.
     * @param attrs The attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Creates a AlneRenExoPlayerView
     * @param context The context.
     * @param attrs The attributes.
     * @param defStyle The style.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle, 0)

    /**
     * A player supplied here makes initialize skip buildPlayer, so the buffer durations and
     * bandwidth meter built there do not apply to it.
     */
    fun setExoPlayer(exoPlayer: ExoPlayer?) {
        this.exoPlayer = exoPlayer
    }

    fun setBandwidthMeter(bandwidthMeter: BandwidthMeter?) {
        this.bandwidthMeter = bandwidthMeter
    }

    fun initialize(initialBitrate: Long, initialVideoBitrate: Long) {
        // Uses 50000 ms for both the minimum and maximum buffer durations.
        initialize(initialBitrate, initialVideoBitrate, 50000, 50000)
    }

    /**
     * Initializes the player state.
     */
    open fun initialize(
        initialBitrate: Long,
        initialVideoBitrate: Long,
        mMinBufferMs: Int,
        mMaxBufferMs: Int
    ) {
        printLogs(Log.VERBOSE, "initialize")
        this.initialBitrate = initialBitrate
        this.initialVideoBitrate = initialVideoBitrate
        // Builds a player only when none exists; later calls just update the bitrate fields, which
        // matter only for the next buildPlayer after clear has nulled the player.
        if (exoPlayer == null) {
            exoPlayer = buildPlayer(context, mMinBufferMs, mMaxBufferMs)
        }
    }

    /**
     * Builds the player lazily, so this also creates a fresh one after clear or releasePlayer set
     * it to null.
     */
    override fun getExoPlayer(): ExoPlayer {
        initialize(initialBitrate, initialVideoBitrate)
        return exoPlayer!!
    }

    /**
     * Builds a new instance of ExoPlayer
     * @param context The context.
     * @return A new instance of ExoPlayer
     */
    private fun buildPlayer(context: Context, mMinBufferMs: Int, mMaxBufferMs: Int): ExoPlayer {
        // The true flag makes the allocator trim its memory when the load control resets.
        val allocator = DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE)
        val loadControlBuilder = DefaultLoadControl.Builder()
        loadControlBuilder.setAllocator(allocator)
        // The last two values are the buffer needed to start playback (1500 ms) and to restart
        // after a rebuffer (5000 ms).
        loadControlBuilder.setBufferDurationsMs(mMinBufferMs, mMaxBufferMs, 1500, 5000)
        // With no byte target, the load control derives one from the selected tracks;
        // prioritize=false lets reaching that byte target stop loading even below the minimum
        // duration.
        loadControlBuilder.setTargetBufferBytes(C.LENGTH_UNSET)
        loadControlBuilder.setPrioritizeTimeOverSizeThresholds(false)
        val bandwidthMeterBuilder = DefaultBandwidthMeter.Builder(context.applicationContext)

        // Network type 2 starts from the video bitrate estimate, every other type from the general one.
        for (i in 0 until 11) {
            if (i == 2) {
                    bandwidthMeterBuilder.setInitialBitrateEstimate(i, initialVideoBitrate)
            } else {
                bandwidthMeterBuilder.setInitialBitrateEstimate(i, initialBitrate)
            }
        }

        // Kept in the field so initializePlayer can register loadEventTracker on it and clear can
        // remove it.
        bandwidthMeter = bandwidthMeterBuilder.build()
        val player = ExoPlayer.Builder(context.applicationContext)
                .setLoadControl(loadControlBuilder.build())
                .setLooper(Looper.getMainLooper())
                .setTrackSelector(exoTrackHandler.trackSelector)
                .setBandwidthMeter(bandwidthMeter!!)
                .build()

        // Normal speed and pitch, which getPlaybackRate reports as 1.
        player.setPlaybackParameters(PlaybackParameters(1F, 1F))
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT)
        return player
    }

    fun getEventParams(): Map<String, Any?> {
        return hashMapOf()
    }

    /**
     * Goes through setPlayWhenReady, so playback starts only if audio focus is granted.
     */
    override fun resume() {
        printLogs(Log.INFO, "start called")
        setPlayWhenReady(true)
    }

    override fun seekTo(value: Int) {
        printLogs(Log.VERBOSE, "seekTo")
        positionHandler.seekTo(value)
    }

    override fun pause() {
        printLogs(Log.VERBOSE, "pause")
        setPlayWhenReady(false)
        setKeepScreenOn(false)
    }

    /**
     * Only a wired player (pendingInit false) gets the full teardown of surface, view, listeners
     * and ad managers; otherwise, or after any exception, the player is just released, and
     * pendingInit always ends up true.
     */
    override fun clear() {
        printLogs(Log.VERBOSE, "clear")
        try {
            super.clear()
            abandonAudioFocus()
            if (exoPlayer != null && !pendingInit) {
                exoPlayer?.pause()
                exoPlayer?.stop()
                exoPlayerLayout.releaseSurface()
                exoPlayerLayout.resetSurfaceView()
                removeView(exoPlayerLayout)
                exoPlayer?.removeListener(this)
                exoPlayer?.removeAnalyticsListener(loadEventTracker)
                // eventLogger exists only if debug logging was on when initializePlayer ran; the
                // isInitialized check avoids touching an unset lateinit.
                if (::eventLogger.isInitialized && FcSdk.getInstance().isDebugLoggingEnabled()) {
                    exoPlayer?.removeAnalyticsListener(eventLogger)
                }
                // positionHandler is set whenever pendingInit is false, because initializePlayer
                // creates it before clearing the flag.
                positionHandler.stopUpdates()
                bandwidthMeter?.removeEventListener(loadEventTracker)
                streamManager?.release()
                daiManager?.release()
                exoPlayer?.clearVideoSurface()
                exoPlayer?.clearMediaItems()
                releasePlayer()
            } else {
                releasePlayer()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            releasePlayer()
        } finally {
            pendingInit = true
        }
    }

    /**
     * Nulling the field makes the next initialize or getExoPlayer build a new player.
     */
    private fun releasePlayer() {
        try {
            printLogs(Log.VERBOSE, "releasePlayer")
            exoPlayer?.release()
            exoPlayer = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun seekToLive() {
        printLogs(Log.VERBOSE, "seekToLive")
        try {
            // Before initializePlayer has run there is no handler, so nothing happens.
            if (::positionHandler.isInitialized) {
                positionHandler.seekToLive()
            }
        } catch (e: Error) {
        }
    }

    /**
     * These three getters read the lateinit positionHandler directly and therefore need
     * setVideoSource to have wired the player first; getDuration and isContentLive fall back to 0
     * and false instead.
     */
    override fun getCurrentPosition(): Long {
        return positionHandler.getCurrentPosition()
    }

    override fun getPosition(): Long {
        return positionHandler.getContentPosition()
    }

    override fun getBufferedPosition(): Long {
        return positionHandler.getBufferedPosition()
    }

    override fun setBitRateRange(min: Int, max: Int) {
        exoTrackHandler.setBitrateRange(min, max)
    }

    override fun getVideoSource(): VideoSource? {
        return if (::videoSource.isInitialized) videoSource else null
    }

    override fun getDuration(): Long {
        return if (::positionHandler.isInitialized) positionHandler.getDuration() else 0L
    }

    fun isSeekable(): Boolean {
        // True only for live content whose current item is seekable, so on-demand content always
        // returns false.
        return isContentLive() && exoPlayer != null && exoPlayer!!.isCurrentMediaItemSeekable
    }

    override fun isAtLiveEdge(): Boolean {
        return positionHandler.isAtLiveEdge()
    }

    override fun isPlaying(): Boolean {
        return exoPlayer?.isPlaying ?: false
    }

    override fun isContentLive(): Boolean {
        return if (::positionHandler.isInitialized) positionHandler.isLive() else false
    }

    override fun setResizeMode(resizeMode: Int) {
        printLogs(Log.VERBOSE, "setResizeMode")
        exoPlayerLayout.setPlayerResizeMode(resizeMode)
    }

    override fun setScalingMode(scalingMode: Int) {
        printLogs(Log.VERBOSE, "setScalingMode")
        exoPlayer?.setVideoScalingMode(scalingMode)
    }

    override fun setVolume(volume: Float) {
        printLogs(Log.VERBOSE, "setVolume")
        exoPlayer?.volume =  volume
    }

    fun getVolume(): Float {
        return exoPlayer?.volume ?: 0F
    }

    /**
     * Needs an existing player; without one both initializePlayer and startNewVideoSession do
     * nothing, though the source is still stored.
     */
    override fun setVideoSource(videoSource: VideoSource) {
        printLogs(Log.VERBOSE, "setVideoSource")
        this.videoSource = videoSource
        initializePlayer()
        startNewVideoSession()
    }

    /**
     * Reads the SSAI flag of the previous source, so setVideoSource must have run first; active ad
     * managers are released and startNewVideoSession builds new ones without rewiring listeners.
     */
    fun changeVideoSource(source: VideoSource) {
        if (videoSource.getSsai().isEnabled()) {
            printLogs(Log.VERBOSE, "restartVideo")
            daiManager?.apply {
                if (this.isAdsSetupDone()) {
                    this.release()
                }
            }
            streamManager?.apply {
                if (this.isStreamActive()) {
                    this.release()
                }
            }
        }
        videoSource = source
        startNewVideoSession()
    }

    override fun retry() {
        printLogs(Log.VERBOSE, "retryVideo")
        // Moves to the default position of the current item and prepares again, which brings the
        // player back out of the idle state.
        exoPlayer?.seekToDefaultPosition()
        exoPlayer?.prepare()
    }

    /**
     * Starts a new video session if needed.
     */
    private fun startNewVideoSession() {
        // Nothing starts without a player and a source that has content.
        if (exoPlayer != null && videoSource.hasContent()) {
            printLogs(Log.VERBOSE, "startNewVideoSession")
            try {
                daiManager = GoogleDAIExtensionManager(
                    context,
                    exoPlayerLayout.adViewProvider,
                    this,
                    videoSource.getSsai().isAdUIEnabled(),
                    videoSource.isLive()
                )
                streamManager = SsaiAdsManager(
                    context,
                    exoPlayerLayout.adViewProvider,
                    this,
                    videoSource.getSsai().isAdUIEnabled()
                )
                exoPlayerLayout.setVideoSource(videoSource)
                // The creator receives both ad managers; its callbacks drive the rest of the load.
                exoPlayerSource = MediaSourceCreator(context, daiManager!!, streamManager!!)
                exoPlayerSource.load(videoSource, object : MediaSourceCreator.MediaSourceCallback {
                    override fun onLoadStart() {
                        sendEvent("UrlPrepareStart", hashMapOf())
                    }

                    override fun onSourceReady() {
                        sendEvent("UrlPrepared", hashMapOf())
                        prepareSource()
                    }

                    // A failed source becomes an "onError" event here instead of going through
                    // onPlayerError.
                    override fun onSourceFailed() {
                        sendEvent("onError", hashMapOf<String, Any>().apply {
                            this["errorCode"] = "ERROR_CODE_AD_LOAD_ERROR"
                            this["retryType"] = RetryType.Companion.fromErrorCode(1000001)
                        })
                    }
                })
            } catch (e: Exception) {
                // Any exception while building the managers or starting the load is reported as an
                // unspecified playback error.
                onPlayerError(PlaybackException(e.message, e, PlaybackException.ERROR_CODE_UNSPECIFIED))
            }
        }
    }

    /**
     * Prepares the player for playback.
     *
     */
    private fun prepareSource() {
        // When the creator has no media source, prepare still runs on whatever items the player
        // already holds.
        if (exoPlayerSource.getMediaSource() != null && exoPlayer != null) {
            exoPlayer?.setMediaSource(exoPlayerSource.getMediaSource()!!, true)
        }
        exoPlayer?.prepare()
        positionHandler.setVideoSource(videoSource)
        positionHandler.applyConfig(FcSdk.getInstance().getExoPlayerConfig())
        // Re-armed here so notifyVideoLoaded fires for each newly prepared source, not only the
        // first.
        videoLoadPending = true
        notifyVideoLoaded()
    }

    override fun releaseSurface() {
        printLogs(Log.VERBOSE, "releaseSurface")
        exoPlayerLayout.releaseSurface()
    }

    override fun attachToSurface() {
        printLogs(Log.VERBOSE, "attachedToSurface")
        exoPlayerLayout.attachVideoSurface()
    }

    fun releaseAdManager() {
        printLogs(Log.INFO, "releaseAdManager")
        daiManager?.release()
    }

    override fun getPlayerType(): PlayerType {
        return PlayerType.ALNEREN
    }

    override fun setRepeatMode(repeatMode: Int) {
        exoPlayer?.setRepeatMode(repeatMode)
    }

    /**
     * Initializes the player if needed.
     */
    private fun initializePlayer() {
        // Runs once per wiring cycle; pendingInit stays false until clear.
        if (pendingInit && exoPlayer != null) {
            val currentVideoSource = getVideoSource()
            printLogs(Log.INFO, "initializePlayer", currentVideoSource?.title ?: "")
            addView(exoPlayerLayout)
            exoPlayer?.apply {
                addListener(this@AlneRenExoPlayerView)
                addAnalyticsListener(loadEventTracker)
            }
            positionHandler = PositionHandler(this)
            exoPlayerLayout.setPlayer(exoPlayer)
            exoTrackHandler.attachPlayer(exoPlayer!!)
            if (FcSdk.getInstance().isDebugLoggingEnabled()) {
                eventLogger = EventLogger()
                exoPlayer?.addAnalyticsListener(eventLogger)
            }
            // The no-argument Handler binds to the calling thread's looper, so bandwidth events
            // are delivered there.
            bandwidthMeter?.addEventListener(Handler(), loadEventTracker)
            exoPlayer?.addListener(this)
            pendingInit = false
            videoLoadPending = true
            // Queued so the newly added layout is measured and laid out at the current size on the
            // next pass of the message loop.
            post(layoutRunnable)
        }
    }

    /**
     * Measures with the view's present width and height as exact specs, then lays out at its
     * present bounds.
     */
    private val layoutRunnable = Runnable {
        measure(
            View.MeasureSpec.makeMeasureSpec(
                width,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(
                height,
                View.MeasureSpec.EXACTLY
            )
        )
        layout(
            left, top, right, bottom
        )
    }

    /**
     * Acts only when playWhenReady or playbackState differs from the last call. For example,
     * (true, READY) followed by (false, READY) sends "pause"; the reverse sends "play"; BUFFERING
     * then READY sends "buffering_completed" with no play event.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        var s = "playWhenReady=$playWhenReady, playbackState=$playbackState"
        if (this.playWhenReady != playWhenReady || this.playbackState != playbackState) {
            when (playbackState) {
                Player.STATE_ENDED -> {
                    s += "ended"
                    // "end" is sent only while playback was requested and not already reported for
                    // this ending.
                    if (playWhenReady && !endedNotified) {
                        endedNotified = true
                        sendEvent("end", hashMapOf())
                    }
                    abandonAudioFocus()
                    setKeepScreenOn(false)
                    previousState = playbackState
                }

                Player.STATE_READY -> {
                    s += "ready"
                    endedNotified = false
                    sendEvent("ready", hashMapOf())
                    if (previousState == Player.STATE_READY && !playWhenReady) {
                        notifyPaused()
                    } else if (previousState == Player.STATE_READY) {
                        sendPlayEvent()
                    } else if (previousState == Player.STATE_BUFFERING) {
                        setBuffering(false)
                    }
                    // Position updates run only in READY; the BUFFERING and IDLE branches stop
                    // them.
                    positionHandler.startUpdates()
                    // Bitrate limits are applied again on every change into READY.
                    exoTrackHandler.applyBitrateLimits()
                    setKeepScreenOn(keepScreenOnWhilePlaying)
                    previousState = playbackState
                }

                Player.STATE_BUFFERING -> {
                    s += "buffering"
                    previousState = playbackState
                    setBuffering(true)
                    positionHandler.stopUpdates()
                    setKeepScreenOn(keepScreenOnWhilePlaying)
                }

                Player.STATE_IDLE -> {
                    s += "idle"
                    previousState = playbackState
                    positionHandler.stopUpdates()
                    if (!playWhenReady) {
                        setKeepScreenOn(false)
                    }
                }

                else -> s += "unknown"
            }
        }

        // Stored after the branch, so the comparison above always sees the previous callback's
        // values.
        this.playWhenReady = playWhenReady
        this.playbackState = playbackState
        printLogs(Log.VERBOSE, "onPlayerStateChanged", s ?: "")
    }

    /**
     * Order is onVideoLoaded, the "didSetVideo" event, seekToLive, then onVideoSet; it runs only
     * while videoLoadPending is true.
     */
    private fun notifyVideoLoaded() {
        if (videoLoadPending) {
            printLogs(Log.VERBOSE, "videoLoaded")
            videoLoadPending = false
            onVideoLoaded(videoSource)
            notifySetVideo(videoSource)
            seekToLive()
            onVideoSet()
        }
    }

    private fun notifySetVideo(videoSource: VideoSource) {
        sendEvent(
            "didSetVideo",
            hashMapOf<String, Any>().apply {
                // A missing title becomes an empty name.
                this["name"] = videoSource.title ?: ""
            })
    }

    /**
     * Unlike pause, this leaves the keep-screen-on flag as it is.
     */
    override fun stopPlayback() {
        // Turns playWhenReady off.
        setPlayWhenReady(false)
    }

    fun resetPlayback() {
        setPlayWhenReady(false)
    }

    private fun abandonAudioFocus() {
        audioFocusHelper.abandonFocus()
    }

    private fun sendPlayEvent() {
        sendEvent("play", hashMapOf())
    }

    fun notifyPaused() {
        sendEvent("pause", hashMapOf())
    }

    /**
     * Does nothing without a player or when the value is unchanged. A play request takes effect
     * only if audio focus is granted; otherwise the player stays paused without any event.
     */
    private fun setPlayWhenReady(playWhenReady: Boolean) {
        if (exoPlayer != null && exoPlayer!!.playWhenReady != playWhenReady) {
            if (playWhenReady) {
                if (
                    this.audioFocusHelper.requestFocus()
                ) {
                    exoPlayer?.playWhenReady = true
                    userPaused = false
                    // Resume may come before setVideoSource has created the handler.
                    if (::positionHandler.isInitialized) {
                        positionHandler.resumeUpdates()
                    }
                    streamManager?.notifyResume()
                }
            } else {
                exoPlayer?.playWhenReady = false
                userPaused = true
                streamManager?.notifyPause()
            }
        }
    }

    /**
     * Tracks the buffering state and sends the matching buffering events.
     */
    private fun setBuffering(isBuffering: Boolean) {
        // A repeated true sends "update_buffer_progress"; this happens when playWhenReady changes
        // while the player is still buffering. A repeated false sends nothing.
        if (buffering == isBuffering) {
            if (isBuffering) {
                sendEvent("update_buffer_progress", hashMapOf())
            }
            return
        }
        buffering = isBuffering
        if (isBuffering) {
            sendEvent("buffering_started", hashMapOf())
        } else {
            sendEvent("buffering_completed", hashMapOf())
        }
    }

    fun isDaiPlaying(): Boolean {
        // False when no DAI manager exists.
        return daiManager?.isPreRollActive() ?: false
    }

    override fun setVideoSession(videoSession: VideoSession) {}

    override fun play() = resume()

    override fun release() = clear()

    /**
     * Uses the current bitrate fields and the default 50000 ms buffers.
     */
    override fun initialize() = initialize(initialBitrate, initialVideoBitrate)

    override fun isInitialized(): Boolean = !pendingInit

    /**
     * Reflects the last state seen by onPlayerStateChanged, not a fresh query of the player.
     */
    override fun isReady(): Boolean = playbackState == Player.STATE_READY

    override fun getPlaybackState(): Int = playbackState

    override fun isBuffering(): Boolean = buffering

    /**
     * prepare(source) does the full first-time wiring, while load(source) only swaps the source
     * and session.
     */
    override fun prepare(source: VideoSource) = setVideoSource(source)

    override fun load(source: VideoSource) = changeVideoSource(source)

    override fun prepare() {
        exoPlayer?.prepare()
    }

    /**
     * Reports 1 when there is no player.
     */
    override fun getPlaybackRate(): Float = exoPlayer?.playbackParameters?.speed ?: 1F

    override fun getPlayerInfo(): Map<String, Any> = hashMapOf("playerType" to getPlayerType().name, "isLive" to isContentLive())

    override fun getSessionData(): Any? = null

    /** This view has no controls, fullscreen mode or session data of its own. */
    override fun enterFullscreen() {}

    override fun exitFullscreen() {}

    override fun showControls() {}

    override fun hideControls() {}

    override fun setListener(playerListener: common.PlayerListener) {}

    override fun addListener(listener: common.PlayerListener) {}

    /**
     * Always reports the event as unhandled.
     */
    override fun handleEvent(): Boolean = false

    override fun setSeekOffset(offset: Int) {}

    override fun updateProgress(adProgress: Long, adDuration: Long) {}
}
