/*
 * A RelativeLayout that binds a VideoSource to a shared VideoSession from VideoSessionManager,
 * shows that session's player view, and relays its events to registered listeners.
 * startVideoSession or markStartWhenReady stores the source. Once startWhenReady is set,
 * handleVideoSourceReceived creates or reuses a session entry, takes its player view, registers
 * the event and network listeners, adds the controls and calls processNextSessionState, which
 * loads, starts or resumes the session by its state. Host callbacks (onResume, onPause, window
 * attach and detach, onDestroy) move hostState, which gates that progression, while updateSession
 * reacts to session state changes. View events enter eventListener, become VideoEvent objects and
 * reach listeners through dispatchEvent.
 */
package com.alneren.video

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.widget.RelativeLayout
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import com.alneren.video.controls.views.FCPlayerControls
import com.alneren.video.models.HostState
import com.alneren.video.models.PlayerType
import com.alneren.video.models.VideoHostType
import com.alneren.video.network.NetworkUtil
import com.alneren.video.session.SessionTracker
import com.alneren.video.session.VideoSessionState
import common.PlayerEvents.VideoEvent
import fonts.PlayerEventListener as VideoEventListener
import o.VideoPlayerEvents
import o.VideoSessionManager
import o.IVideoSessionStateListener
import o.Logger as PlayerLogger
import com.alneren.video.FcSdk as PlayerSdk
import o.VideoSessionListener
import o.VideoSession
import o.VideoSessionEntry

open class FCVideoPlayer : RelativeLayout, IVideoSessionStateListener {
    /**
     * Shared SDK logger, used through log() and directly in onResume and onDestroy.
     */
    val logger: PlayerLogger = PlayerSdk.getInstance().logger

    /**
     * Instance used for most events; metadataLoaded, progress, changeDuration, error and
     * videoInfoKnown come from static Factory members instead.
     */
    private val eventFactory = VideoPlayerEvents.Factory()

    /**
     * Null until handleVideoSourceReceived takes the session's view, and again after
     * clearPlayerViews; getters that read it then fall back to false or Long.MIN_VALUE.
     */
    private var playerView: PlayerView? = null
    /**
     * Guarded by isInitialized in most readers, but fetchVideoSource, putContext and the "end"
     * event read it directly, so those need a source to have been set first.
     */
    private lateinit var videoSource: VideoSource
    /**
     * Pairs the session with the source it was made for; released and nulled when the session
     * reports FINISHED.
     */
    private var videoSessionEntry: VideoSessionEntry? = null

    /**
     * dispatchHostState compares states with <, so the declaration order of HostState matters
     * here.
     */
    private var hostState = HostState.CREATED
    /**
     * Cached so onVideoSet can apply it to a player view that arrives after setVolume was called.
     */
    private var volume = 1.0f
    /**
     * These three are cached for applyPlayerSettings; they stay 0 until a setter is called.
     */
    private var bitRate: Int = 0
    private var bitRateMin: Int = 0
    private var bitRateMax: Int = 0
    /**
     * Stops registerForEvents from adding the same listeners twice.
     */
    private var eventsRegistered = false

    /**
     * Until true, startVideoSession only stores the source and wires nothing.
     */
    private var startWhenReady = false

    /**
     * Duplicates are kept, so a listener added twice receives each event twice.
     */
    private val listeners: MutableList<VideoEventListener> = mutableListOf()

    /** The default controls, put over the session's player view (JS hides them with disableDefaultControl). */
    val controls by lazy { FCPlayerControls(context) }

    fun addEventListener(listener: VideoEventListener) {
        listeners.add(listener)
    }

    /**
     * Unlike markStartWhenReady, this only sets the flag and starts nothing.
     */
    protected fun setStartWhenReady(startWhenReady: Boolean) {
        this.startWhenReady = startWhenReady
    }

    /**
     * Cleared on the first "play" event, so the live resume in eventListener runs once per
     * instance.
     */
    private var firstPlay = true

    /** A network source that the view buffers: RNFCVideoPlayer holds back progress events while that buffer stalls. */
    protected val bufferEnabled get() = playerView != null
    /**
     * True only for URLs beginning with "file:", and false while no source is set.
     */
    protected val localRes get() = ::videoSource.isInitialized && videoSource.url.startsWith("file:")
    /**
     * False while there is no player view.
     */
    protected fun playbackBufferEmpty() = playerView?.isBuffering() ?: false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Passes 0 as defStyleRes to the four-argument RelativeLayout constructor.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr, 0)

    /**
     * One-shot guard for handleVideoSourceReceived; re-armed by startVideoSession and by a
     * FINISHED session.
     */
    private var needsSessionStart = true

    /**
     * Sets the flag and tries to wire a source that is already stored; with no source this does
     * nothing.
     */
    fun markStartWhenReady() {
        startWhenReady = true
        handleVideoSourceReceived()
    }

    fun getPlayerType(): PlayerType {
        // ALNEREN is returned until a source has been set.
        return if (::videoSource.isInitialized) videoSource.playerType else PlayerType.ALNEREN
    }

    @Suppress("unused")
    fun getVideoSource(): VideoSource? {
        return if (::videoSource.isInitialized) videoSource else null
    }

    /**
     * Runs only when a source is set, has content and needsSessionStart is true. It reuses the
     * existing entry only if that entry has a session and was built for this exact source
     * instance. Otherwise it asks the manager for a new entry.
     */
    private fun handleVideoSourceReceived() {
        log(Log.INFO, "FCVideoPlayer", "afterVideoSourceReceived")
        if (!::videoSource.isInitialized) return
        val videoSource = this.videoSource
        if (videoSource.hasContent() && needsSessionStart) {
            log(Log.INFO, "FCVideoPlayer", "afterVideoSourceReceived  success")
            // Cleared before the LOADING early return, so later calls do nothing until
            // startVideoSession or a FINISHED session re-arms it.
            needsSessionStart = false

            setBackgroundColor(Color.BLACK)

            val sessionForMedia = videoSessionEntry
            // Uses identity (===): a source that is equal but a different instance still gets a
            // new entry.
            val canUseSession = (sessionForMedia != null && sessionForMedia.videoSession != null
                    && sessionForMedia.videoSource === videoSource)

            if (!canUseSession) {
                videoSessionEntry = VideoSessionManager.createEntry(videoSource, this)
            }

            // wait while the session is still loading
            val videoSessionEntry = this.videoSessionEntry
            if (videoSessionEntry != null) {
                // While loading, the player view and listeners are not taken here; later state
                // changes reach updateSession instead.
                if (videoSessionEntry.videoSession?.state == VideoSessionState.LOADING) {
                    return
                }
            }

            // Reset so registerForEvents registers on the new view even if an earlier view was
            // registered.
            eventsRegistered = false
            playerView = this.videoSessionEntry!!.videoSession.playerView
            registerForEvents()
            this.videoSessionEntry!!.videoSession.attach(this)
            // Touching controls creates them lazily; they are added only once, on top of whatever
            // the layout holds.
            if (controls.parent == null) addView(controls)
            controls.setPlayer(this)
            // Runs after attach and registration so view events raised by load or start already
            // have a listener.
            processNextSessionState(this.videoSessionEntry!!.videoSession)
            this.onSessionAttached()
            dispatchEvent(this.eventFactory.playerAttached())
        }
    }

    /**
     * First promotes CREATED or ATTACHED to RESUMED, even without a session. It acts only if the
     * entry's session is not PLAYING and the given session exists, with the host RESUMED or a cast
     * connection. For example, after onPause a LOADED session is left alone until onResume, unless
     * casting. It checks the entry's session but acts on the argument.
     */
    private fun processNextSessionState(videoSession: VideoSession?) {
        log(Log.INFO, "FCVideoPlayer", "processNextVideoSessionState ${videoSession?.state} $hostState")
        if (this.hostState == HostState.ATTACHED || this.hostState == HostState.CREATED) {
            this.hostState = HostState.RESUMED
        }
        if (videoSessionEntry != null && videoSessionEntry!!.videoSession.state != VideoSessionState.PLAYING) {
            if (videoSession != null && (hostState == HostState.RESUMED || videoSession.isCastConnected())) {
                when (videoSession.state) {
                    VideoSessionState.CREATED -> videoSession.load()
                    VideoSessionState.LOADED -> startNewVideoSessionWhenReady(videoSession)
                    VideoSessionState.SUSPENDED -> resumeNewVideoSessionWhenReady(videoSession)
                    VideoSessionState.PAUSED -> {
                        this.resumePlayback()
                        videoSession.addListener(sessionListener)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    open fun onVideoSourceApplied() {
    }

    /**
     * Triggered by the "didSetVideo" event and does nothing without a view. It reapplies cached
     * bit rates, fixed resize and scaling modes and the cached volume, then reports metadata and
     * calls the subclass hook.
     */
    private fun onVideoSet() {
        playerView?.let {
            this.applyPlayerSettings()
            this.setResizeMode(0)
            this.setScalingMode(1)
            this.setVolume(volume)
            this.dispatchEvent(VideoPlayerEvents.Factory.metadataLoaded(playerView!!.getPlaybackState()))
            this@FCVideoPlayer.onVideoSourceApplied()
        }
    }

    open fun onSessionAttached() {
    }

    /**
     * Plays or pauses the current video source.
     *
     * @param play Whether to play or pause
     */
    fun setPlay(play: Boolean) {
        // No-op while no source has been set.
        if (::videoSource.isInitialized) {
            setPlay(play, videoSource)
        }
    }

    /**
     * For play, it starts a new session when shouldStartNewSession says so. If the manager's
     * current session is another one, it resumes this entry's session once loaded. Otherwise it
     * only re-adds the session listener. For pause, it pauses the entry's session if any.
     */
    fun setPlay(play: Boolean, newSource: VideoSource) {
        log(Log.INFO, "FCVideoPlayer", "setPlay $play")

        if (play) {
            if (shouldStartNewSession(newSource)) {
                startVideoSession(newSource)
            } else if (videoSessionEntry != null) {
                // get current session
                val current: VideoSession? = VideoSessionManager.getCurrentSession()
                if (current != videoSessionEntry!!.videoSession) {
                    // session changed premature
                    resumeNewVideoSessionWhenReady(videoSessionEntry!!.videoSession)
                    return
                }
                // session unchanged
                videoSessionEntry!!.videoSession.addListener(sessionListener)
            } else {
                videoSessionEntry?.videoSession?.addListener(sessionListener) ?: return
            }
        } else {
            videoSessionEntry?.videoSession?.pause()
        }
    }

    /**
     * Example: the same source (by equals) with a PAUSED session gives false; after FINISHED or
     * ERROR, or with a different source, it gives true.
     */
    private fun shouldStartNewSession(newVideoSource: VideoSource): Boolean {
        if (videoSessionEntry == null) {
            return true
        }
        if (!::videoSource.isInitialized || newVideoSource != videoSource) {
            return true
        }
        return videoSessionEntry!!.videoSession.state == VideoSessionState.FINISHED || videoSessionEntry!!.videoSession.state == VideoSessionState.ERROR
    }

    /**
     * Seek to playhead position
     *
     * @param position To seek
     */
    fun seekTo(position: Int) {
        // Ignored without a session.
        videoSessionEntry?.videoSession?.seek(position)
    }

    fun resumePlayback() {
        videoSessionEntry?.videoSession?.resume()
    }

    /**
     * Obtains the current playhead position of the video session.
     *
     * @return playhead position, or Long.MIN_VALUE without a session.
     */
    fun getPlayheadPosition(): Long {
        return videoSessionEntry?.videoSession?.playheadPosition ?: Long.MIN_VALUE
    }

    /**
     * Long.MIN_VALUE without a session, matching getPlayheadPosition.
     */
    fun getSessionDuration(): Long {
        return videoSessionEntry?.videoSession?.duration ?: Long.MIN_VALUE
    }

    /**
     * Obtain if player is before playing
     *
     * @return true if the session state is not past playing, otherwise false.
     */
    fun isBeforePlaying(): Boolean {
        // Relies on the declaration order of VideoSessionState; false when there is no entry.
        return videoSessionEntry?.let { it.videoSession.state <= VideoSessionState.PLAYING } ?: false
    }

    /**
     * Reads the view's duration, not the session's; see getSessionDuration.
     */
    fun getPlayerDuration(): Long {
        return playerView?.getDuration() ?: Long.MIN_VALUE
    }

    fun setResizeMode(resizeMode: Int) {
        playerView?.setResizeMode(resizeMode)
    }

    fun setScalingMode(scalingMode: Int) {
        playerView?.setScalingMode(scalingMode)
    }

    /**
     * Stored even without a view so onVideoSet can apply it later.
     */
    fun setVolume(volume: Float) {
        this.volume = volume
        playerView?.setVolume(volume)
    }

    /**
     * Stored for applyPlayerSettings, which reapplies it on a new video or on video info.
     */
    fun setBitRate(bitRate: Int) {
        this.bitRate = bitRate
        playerView?.updateBitRate(bitRate)
    }

    /**
     * Stored for applyPlayerSettings as well.
     */
    fun setBitRange(minBitRate: Int, maxBitRate: Int) {
        bitRateMax = maxBitRate
        bitRateMin = minBitRate
        playerView?.setBitRateRange(minBitRate, maxBitRate)
    }

    fun setAsyncVideoProgress() {

    }

    fun setPlaybackRate(playbackRate: Float) {
        playerView?.setPlayBackRate(playbackRate)
    }

    /**
     * Called from onVideoSet and on "videoInfoKnown"; it pushes the cached range, then the cached
     * rate.
     */
    private fun applyPlayerSettings() {
        playerView?.setBitRateRange(bitRateMin, bitRateMax)
        playerView?.updateBitRate(bitRate)
    }

    fun setAutoPlay(controller: Boolean) {

    }

    fun setVideoToken(videoToken: String) {

    }

    /**
     * Needs a source already set; it restarts with that same source and re-arms needsSessionStart.
     */
    fun fetchVideoSource() {
        startVideoSession(videoSource)
    }

    /**
     * Replaces the source and re-arms the one-shot guard; wiring happens now only if
     * startWhenReady is set, otherwise at markStartWhenReady.
     */
    fun startVideoSession(source: VideoSource) {
        this.videoSource = source
        needsSessionStart = true
        log(Log.INFO, "FCVideoPlayer", "startVideoSession $startWhenReady ")

        if (this.startWhenReady) {
            handleVideoSourceReceived()
        }
    }

    /**
     * Set by onPause and cleared by onResume, so onResume reconnects only after a pause.
     */
    private var pendingLogout = false

    fun onResume() {
        logger.log(Log.INFO, "FCVideoPlayer", "onHostResume")
        // Reconnects and resets tracking only when the network is unavailable and a pause came
        // first.
        if (!PlayerSdk.getInstance().isNetworkAvailable() && pendingLogout) {
            PlayerSdk.getInstance().reconnect()
            SessionTracker.resetAll()
        }
        // May drive the session forward through processNextSessionState.
        updateHostState(HostState.RESUMED)
        pendingLogout = false
    }

    fun isPlaying(): Boolean {
        return playerView?.isPlaying() ?: false
    }

    fun isReady(): Boolean {
        return playerView?.isReady() ?: false
    }

    /**
     * Prefers the source's answer; it asks the view only before any source is set.
     */
    fun isLive(): Boolean {
        return if (::videoSource.isInitialized) {
            videoSource.isLive()
        } else {
            playerView?.isContentLive() ?: false
        }
    }

    fun onPause() {
        log(Log.INFO, "FCVideoPlayer", "onHostPause")

        // PAUSED may not be stored; dispatchHostState only moves forward when events cannot be
        // sent.
        dispatchHostState(HostState.PAUSED)

        videoSessionEntry?.videoSession?.pauseRendering()

        // Mirrors onResume: reconnect and pause tracking only when the network is unavailable.
        if (!PlayerSdk.getInstance().isNetworkAvailable()) {
            PlayerSdk.getInstance().reconnect()
            SessionTracker.pauseAll()
        }

        pendingLogout = true
    }

    /**
     * Registration is a no-op until a view exists; ATTACHED is set unconditionally and the session
     * re-attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.registerForEvents()
        log(Log.INFO, "FCVideoPlayer", "onAttachedToWindow")
        hostState = HostState.ATTACHED
        videoSessionEntry?.videoSession?.attach(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        log(Log.INFO, "FCVideoPlayer", "onDetachedFromWindow")
        // Listeners stay registered on detach; onDestroy and clearPlayerViews remove them.
        dispatchHostState(HostState.DEATTACHED)
    }

    /**
     * Sets the state, then moves the session forward only if it is active and the host is RESUMED
     * or ATTACHED.
     */
    private fun updateHostState(state: HostState) {
        hostState = state
        if (shouldResumeSession()) {
            log(Log.INFO, "FCVideoPlayer", "resumeVideoSession")
            processNextSessionState(this.videoSessionEntry?.videoSession)
        }
    }

    /**
     * When events can be sent, it stores any state and pushes the session listener. Otherwise it
     * only raises hostState to a state declared later in HostState, never lowers it.
     */
    private fun dispatchHostState(state: HostState) {
        if (canSendEvents()) {
            hostState = state
            videoSessionEntry?.videoSession?.updateListener(sessionListener)
        } else {
            if (hostState < state) {
                hostState = state
            }
        }
    }

    /**
     * False without an entry.
     */
    private fun shouldResumeSession(): Boolean {
        return videoSessionEntry?.let {
            it.isSessionActive() && (hostState == HostState.RESUMED || hostState == HostState.ATTACHED)
        } ?: false
    }

    /**
     * DEATTACHED counts here but not in shouldResumeSession; false without an entry.
     */
    private fun canSendEvents(): Boolean {
        return videoSessionEntry?.let {
            it.isInteractive() && (hostState == HostState.RESUMED || hostState == HostState.ATTACHED || hostState == HostState.DEATTACHED)
        } ?: false
    }

    /**
     * Removes every child, controls included; exceptions are printed, not rethrown.
     */
    fun onDestroy() {
        try {
            logger.log(Log.INFO, "FCVideoPlayer", "onHostDestroy")
            hostState = HostState.DESTROYED
            videoSessionEntry?.videoSession?.removeListener(sessionListener)
            unregisterForEvents()
            removeAllViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up the manager's session for the source, which may differ from this entry, and drops
     * this player's listener from it.
     */
    fun prepareVideoSession(videoSource: VideoSource) {
        val videoSession = VideoSessionManager.getSession(videoSource)
        videoSession?.removeListener(sessionListener)
    }

    fun getBufferedPosition(): Long {
        return playerView?.getBufferedPosition() ?: Long.MIN_VALUE
    }

    fun getDuration(): Long {
        return playerView?.getDuration() ?: Long.MIN_VALUE
    }

    fun isAtLiveEdge(): Boolean {
        return playerView?.isAtLiveEdge() ?: false
    }

    /**
     * Makes this entry's session current, attaches to it and dispatches changeDuration built from
     * the view's position before listening again.
     */
    private fun resumeNewVideoSession() {
        log(Log.INFO, "FCVideoPlayer", "resumeNewVideoSession")
        registerForEvents()

        VideoSessionManager.setCurrentSession(videoSessionEntry?.videoSession)
        val videoSession = VideoSessionManager.getCurrentSession()
        videoSession!!.attach(this)

        dispatchEvent(VideoPlayerEvents.Factory.changeDuration(playerView?.getPosition()))

        videoSessionEntry?.videoSession?.addListener(sessionListener)
    }

    /**
     * Uses setListener rather than addListener, unlike the resume path.
     */
    private fun startNewVideoSession(newVideoSession: VideoSession) {
        log(Log.INFO, "FCVideoPlayer", "startNewVideoSession")
        registerForEvents()

        VideoSessionManager.setCurrentSession(newVideoSession)
        val videoSession = VideoSessionManager.getCurrentSession()
        videoSession!!.attach(this)

        newVideoSession.setListener(sessionListener)
    }

    private fun startNewVideoSessionWhenReady(newVideoSession: VideoSession) {
        // Deferred until the manager sees the session loaded.
        VideoSessionManager.runWhenLoaded(newVideoSession) {
            startNewVideoSession(newVideoSession)
        }
    }

    private fun resumeNewVideoSessionWhenReady(newVideoSession: VideoSession) {
        VideoSessionManager.runWhenLoaded(newVideoSession) {
            resumeNewVideoSession()
        }
    }

    /**
     * Open so subclasses can intercept; listeners are called synchronously in the order they were
     * added.
     */
    open fun dispatchEvent(videoEvent: VideoEvent) {
        listeners.forEach {
            it.onEvent(videoEvent)
        }
    }

    /**
     * Maps the view's string event types to VideoEvents; unknown types are dropped. The casts from
     * propertyMap throw if a value has another type.
     */
    private val eventListener: VideoEventListener = VideoEventListener {
        when (it.type) {
            "ready" -> dispatchEvent(eventFactory.ready())
            "buffering_started" -> dispatchEvent(eventFactory.bufferingStarted())
            "update_buffer_progress" -> {
                val integer = it.propertyMap["percentComplete"] as Int?
                dispatchEvent(eventFactory.updateBufferProgress(integer))
            }

            "progress" -> {
                // Merges position and duration from the event with the view's buffered position,
                // duration and live edge; it needs a non-null view.
                val position = it.propertyMap["playheadPosition"] as Int?
                val duration = it.propertyMap["duration"] as Int?
                dispatchEvent(
                    VideoPlayerEvents.Factory.progress(
                        position?.toLong(),
                        duration?.toLong(),
                        getBufferedPosition(),
                        this@FCVideoPlayer.getDuration(),
                        this@FCVideoPlayer.isAtLiveEdge(),
                        playerView!!.getPlayerType()
                    )
                )
            }

            "change_duration" -> {
                val duration = it.propertyMap["duration"] as Int?
                dispatchEvent(VideoPlayerEvents.Factory.changeDuration(duration?.toLong()))
            }
            "buffering_completed" -> {
                dispatchEvent(eventFactory.bufferingCompleted())
            }
            "video_loaded" -> {
                // Replaces the current source with the one the event carries, which must be
                // present.
                this.videoSource = it.propertyMap["videoSource"] as VideoSource
            }
            "didSetVideo" -> {
                onVideoSet()
            }
            "play" -> {
                // Reported only for MOBILE hosts; the first play of live content also resumes the
                // session once.
                if (videoSessionEntry != null) {
                    if (videoSessionEntry!!.videoSession.hostType == VideoHostType.MOBILE) {
                        dispatchEvent(
                            eventFactory.play(
                                VideoHostType.MOBILE,
                                this@FCVideoPlayer.isPlaying(),
                                this@FCVideoPlayer.isLive(),
                                playerView!!.isReady()
                            )
                        )
                    }

                    if (firstPlay) {
                        firstPlay = false
                        if (isLive()) {
                            videoSessionEntry!!.videoSession.resume()
                        }
                    }
                }
            }
            "pause" -> {
                if (videoSessionEntry?.videoSession?.hostType == VideoHostType.MOBILE) {
                    dispatchEvent(
                        eventFactory.pause(
                            VideoHostType.MOBILE
                        )
                    )
                }
            }
            "end" -> {
                // After reporting the end, it detaches this player's listener from the source's
                // session.
                if (videoSessionEntry?.videoSession?.hostType == VideoHostType.MOBILE) {
                    dispatchEvent(
                        eventFactory.end(
                            VideoHostType.MOBILE
                        )
                    )
                    prepareVideoSession(videoSource)
                }
            }
            "videoInfoKnown" -> {
                dispatchEvent(VideoPlayerEvents.Factory.videoInfoKnown(it.propertyMap))
                // Settings are reapplied after info is known.
                this.applyPlayerSettings()
            }
            "adBreakStarted" -> dispatchEvent(eventFactory.adBreakStarted(it.propertyMap))
            "adAnalyticsUpdate" -> dispatchEvent(eventFactory.adAnalyticsUpdate())
            "adEnded" -> dispatchEvent(eventFactory.adEnded())
            "adBreakEnded" -> dispatchEvent(eventFactory.adBreakEnded())
            "adTapped" -> dispatchEvent(eventFactory.adTapped())
            "adStarted" -> dispatchEvent(eventFactory.adStarted(it.propertyMap))
            "adTrackingEvent" -> dispatchEvent(eventFactory.adTrackingEvent())
            "adSkipped" -> dispatchEvent(eventFactory.adSkipped())
            "onCuePointsChanged" -> dispatchEvent(eventFactory.cuePointsChanged(it.propertyMap))
            "onTrackSelected" -> dispatchEvent(eventFactory.trackSelected(it.propertyMap))
            "event_enter_fullscreen" -> {
                // Both are sent in this order for one fullscreen entry.
                dispatchEvent(eventFactory.beforeEnterFullscreen())
                dispatchEvent(eventFactory.enterFullscreen())
            }
            "event_exit_fullscreen" -> {
                dispatchEvent(eventFactory.exitFullscreen())
            }
            "event_rewind_button_clicked" -> {
                dispatchEvent(eventFactory.rewindButtonClicked())
            }
            else -> {}
        }
    }

    /**
     * Its callback does nothing; the object serves as the handle passed to add, remove, set and
     * updateListener.
     */
    private val sessionListener: VideoSessionListener =
        object : VideoSessionListener {
            override fun onStateChanged() {

            }
        }

    /**
     * The callback is posted to the main looper so setPlay and listeners run on the UI thread.
     */
    private val networkListener: NetworkUtil.NetworkListener = NetworkUtil.NetworkListener {
        log(Log.INFO, "networklistener $it")

        Handler(Looper.getMainLooper()).post {

            // 0 means no network connection
            if (it == 0) {
                // No-op before a source exists; otherwise pauses the session.
                this.setPlay(false)
                dispatchEvent(
                    VideoPlayerEvents.Factory.error(
                        "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED",
                        "Network is not available",
                        "NO_INTERNET",
                        HashMap()
                    )
                )
            } else {
                // Any non-zero value replays, which may start a new session through setPlay.
                this.setPlay(true)
            }
        }
    }

    /**
     * Output reads "<from> Id <view id> <error>"; the network listener passes its whole message as
     * from.
     */
    private fun log(logType: Int, from: String, error: String = "") {
        logger.log(
            logType,
            "FCVideoPlayer",
            "$from Id ${this.id} $error"
        )
    }

    companion object {
        @JvmStatic
        fun releaseVideoSource(videoSource: VideoSource) {
            VideoSessionManager.release(videoSource)
        }

        @JvmStatic
        fun startSession(player: FCVideoPlayer, videoSession: VideoSession) {
            // Exposes the private startNewVideoSession to callers outside the class.
            player.startNewVideoSession(videoSession)
        }
    }

    /**
     * Needs a source set. It merges the map into this source and into the active entry's source,
     * which may be the same object. It reconnects and registers tracking only when an entry is
     * active.
     */
    fun putContext(contextMap: Map<String, Any>) {
        val source = videoSource
        source.contextParams.putAll(contextMap)

        val entry = VideoSessionManager.getActiveEntry(source)
        if (entry != null) {
            entry.videoSource.contextParams.putAll(contextMap)
            PlayerSdk.getInstance().reconnect()
            SessionTracker.register(entry)
        }
    }

    private fun registerForEvents() {
        log(Log.INFO, "FCVideoPlayer", "registerForEvents $eventsRegistered  playerVideoView ${playerView != null}")
        // Registers both listeners only once and only when a view exists; synchronized so two
        // callers cannot both pass the flag.
        synchronized(this) {
            if (!eventsRegistered && this.playerView != null) {
                eventsRegistered = true

                val playerView = this.playerView
                playerView?.addEventListener(eventListener)

                NetworkUtil.getInstance().addListener(networkListener)
            }
        }
    }

    /** The session entry takes its player view back (it moves to another player or is released). */
    fun clearPlayerViews() {
        // Must run before nulling the view, so the event listener is removed from that view.
        unregisterForEvents()
        playerView = null
    }

    private fun unregisterForEvents() {
        log(Log.INFO, "FCVideoPlayer", "unregisterForEvents")
        synchronized(this) {
            // Runs even if nothing was registered; the network listener is removed each time.
            eventsRegistered = false


            NetworkUtil.getInstance().removeListener(networkListener)

            this.playerView?.removeEventListener(eventListener)
        }
    }

    /**
     * LOADED and CREATED move the session forward. FINISHED drops listeners, releases the entry
     * and re-arms a start. RESUMED and SUSPENDED register and unregister listeners; other states
     * are ignored.
     */
    override fun updateSession(session: VideoSession) {
        log(Log.INFO, from = "FCVideoPlayer", error = "IVideoSessionStateListener ${session.state}")
        when (session.state) {
            VideoSessionState.LOADED, VideoSessionState.CREATED -> {
                processNextSessionState(session)
            }

            VideoSessionState.FINISHED -> {
                this.unregisterForEvents()
                if (videoSessionEntry != null) {
                    videoSessionEntry?.release()
                    videoSessionEntry = null
                }
                needsSessionStart = true
            }

            VideoSessionState.RESUMED -> {
                registerForEvents()
            }

            VideoSessionState.SUSPENDED -> {
                unregisterForEvents()
            }

            else -> {}
        }
    }

}
