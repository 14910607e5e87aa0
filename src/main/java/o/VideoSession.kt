package o

import com.alneren.video.FCVideoPlayer
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import com.alneren.video.models.VideoHostType
import com.alneren.video.session.VideoSessionState
import fonts.PlayerEventListener
import java.util.concurrent.CopyOnWriteArraySet

/**
 * One source's playback on its own player view (the session of a VideoSessionEntry). Its state
 * follows what it asks of the view and what the view reports (play, pause, end, error); the attached
 * player (FCVideoPlayer) hears each change, the hosts' listeners too.
 */
class VideoSession(
    val videoSource: VideoSource,
    val playerView: PlayerView,
    var player: FCVideoPlayer?,
    private val logger: Logger
) : common.VideoSession {
    var state = VideoSessionState.CREATED
        private set
    val hostType = VideoHostType.MOBILE
    private val listeners = CopyOnWriteArraySet<VideoSessionListener>()

    private val viewListener = PlayerEventListener {
        when (it.type) {
            "play" -> moveTo(VideoSessionState.PLAYING)
            "pause" -> if (state == VideoSessionState.PLAYING) moveTo(VideoSessionState.PAUSED)
            "end" -> moveTo(VideoSessionState.FINISHED)
            "onError" -> moveTo(VideoSessionState.ERROR)
        }
    }

    init {
        playerView.setVideoSession(this)
    }

    val playheadPosition: Long
        get() = playerView.position

    /** How far the session has played: the controls take it as their position and seek from it. */
    val duration: Long
        get() = playerView.position

    /** No cast player is in the build. */
    fun isCastConnected() = false

    fun attach(player: FCVideoPlayer) {
        this.player = player
    }

    /** Builds the view's player and hands it the source, which it prepares. */
    fun load() {
        moveTo(VideoSessionState.LOADING)
        if (!playerView.isInitialized) playerView.initialize()
        playerView.addEventListener(viewListener)
        playerView.setVideoSource(videoSource)
        moveTo(VideoSessionState.LOADED)
    }

    /** Starts playing for this listener's host alone. */
    fun setListener(listener: VideoSessionListener) {
        listeners.clear()
        listeners.add(listener)
        moveTo(VideoSessionState.STARTED)
        playerView.play()
    }

    fun addListener(listener: VideoSessionListener) {
        listeners.add(listener)
        resume()
    }

    /** The last host gone, playback pauses. */
    fun removeListener(listener: VideoSessionListener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) pause()
    }

    /** The listener's host left the screen: playback waits until it comes back. */
    fun updateListener(listener: VideoSessionListener) {
        playerView.pause()
        moveTo(VideoSessionState.SUSPENDED)
    }

    fun resume() {
        playerView.attachToSurface()
        if (state != VideoSessionState.PLAYING) moveTo(VideoSessionState.RESUMED)
        playerView.resume()
    }

    fun pause() {
        playerView.pause()
        if (state < VideoSessionState.FINISHED) moveTo(VideoSessionState.PAUSED)
    }

    fun pauseRendering() {
        playerView.releaseSurface()
    }

    fun seek(position: Int) {
        playerView.seekTo(position)
    }

    private fun moveTo(next: VideoSessionState) {
        if (state == next) return
        logger.log(android.util.Log.INFO, "VideoSession", "${videoSource.uniqueId} $state -> $next")
        state = next
        listeners.forEach { it.onStateChanged() }
        player?.updateSession(this)
    }
}
