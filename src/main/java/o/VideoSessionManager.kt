package o

import com.alneren.video.FCVideoPlayer
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import com.alneren.video.drm.CSLSessionHandler
import com.alneren.video.session.VideoSessionState

/**
 * The video SDK's session manager: one session entry per source (a source equal to another takes
 * its place), the session that plays now (one at a time), and the session-limit client of each
 * source that comes with session details.
 */
object VideoSessionManager {
    private val entries = HashMap<VideoSource, VideoSessionEntry>()
    private val sessionLimits = HashMap<VideoSource, CSLSessionHandler>()
    private var current: VideoSession? = null

    /** A new entry binds the source to the player, after the source's earlier entry is released. */
    @JvmStatic
    fun createEntry(source: VideoSource, player: FCVideoPlayer): VideoSessionEntry {
        entries.remove(source)?.release()
        return VideoSessionEntry(player, source).also { entries[source] = it }
    }

    @JvmStatic
    fun getSession(source: VideoSource): VideoSession? = entries[source]?.videoSession

    /** The source's entry while it holds a session. */
    @JvmStatic
    fun getActiveEntry(source: VideoSource): VideoSessionEntry? = entries[source]?.takeIf { it.videoSession != null }

    /** Releases the source's entry and ends its limited session. */
    @JvmStatic
    fun release(source: VideoSource) {
        entries.remove(source)?.release()
        sessionLimits.remove(source)?.endSession()
    }

    @JvmStatic
    fun getCurrentSession(): VideoSession? = current

    /** The session that plays from now on; the one before it pauses. */
    @JvmStatic
    fun setCurrentSession(session: VideoSession?) {
        if (current !== session) {
            current?.takeIf { it.state < VideoSessionState.PAUSED }?.pause()
            current = session
        }
    }

    /** Runs the step once the session is loaded (its callers hand loaded or suspended sessions). */
    @JvmStatic
    fun runWhenLoaded(session: VideoSession, step: () -> Unit) {
        if (session.state > VideoSessionState.LOADING) step()
    }

    /**
     * Holds the user's session for the source on the session-limit server (while it has session details). The
     * source's earlier client is not ended: the new one takes over its heartbeat and keeps the same session.
     */
    @JvmStatic
    fun startSessionLimit(userId: String, source: VideoSource, playerView: PlayerView) {
        sessionLimits[source] = CSLSessionHandler(userId, source, playerView)
    }
}
