package o

/** Hears each state change of the video session it is attached to (FCVideoPlayer). */
interface IVideoSessionStateListener {
    fun updateSession(session: VideoSession)
}
