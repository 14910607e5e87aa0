package com.alneren.video.session

/**
 * The states of a video session (o.VideoSession), in the order a session goes through them:
 * FCVideoPlayer counts every state up to PLAYING as before playing.
 */
enum class VideoSessionState {
    CREATED,
    LOADING,
    LOADED,
    STARTED,
    RESUMED,
    PLAYING,
    PAUSED,
    SUSPENDED,
    FINISHED,
    ERROR
}
