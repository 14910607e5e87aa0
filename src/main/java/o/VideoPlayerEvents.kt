/*
 * Builds the player's VideoEvent objects, each a fixed type string plus a parameter map. Factory
 * instance methods and companion methods all go through the private event helper, which drops
 * entries whose value is null before wrapping, so listeners never see null parameters. Companion
 * methods need no Factory instance. Enum arguments are sent as their name strings.
 */
package o

import com.alneren.video.models.PlayerType
import com.alneren.video.models.VideoHostType
import common.PlayerEvents.VideoEvent

/** The video player's events, as FCVideoPlayer hands them to its listeners (and RNFCVideoPlayer to JS). */
class VideoPlayerEvents {
    /** Builds each event of the player under the name JS registers for it (FCPlayerManager). */
    class Factory {
        fun playerAttached() = event("playerAttached")
        fun ready() = event("ready")
        fun bufferingStarted() = event("buffering_started")
        /**
         * A null percentage is dropped by event, so updateBufferProgress(null) yields an event of
         * this type with an empty parameter map.
         */
        fun updateBufferProgress(percentComplete: Int?) = event("update_buffer_progress", mapOf("percentComplete" to percentComplete))
        fun bufferingCompleted() = event("buffering_completed")
        fun play(hostType: VideoHostType, isPlaying: Boolean, isLive: Boolean, isStarted: Boolean) =
            event("play", mapOf("hostType" to hostType.name, "isPlaying" to isPlaying, "isLive" to isLive, "isStarted" to isStarted))
        fun pause(hostType: VideoHostType) = event("pause", mapOf("hostType" to hostType.name))
        fun end(hostType: VideoHostType) = event("end", mapOf("hostType" to hostType.name))
        fun adBreakStarted(params: Map<String, Any?>) = event("adBreakStarted", params)
        fun adAnalyticsUpdate() = event("adAnalyticsUpdate")
        fun adEnded() = event("adEnded")
        fun adBreakEnded() = event("adBreakEnded")
        fun adTapped() = event("adTapped")
        fun adStarted(params: Map<String, Any?>) = event("adStarted", params)
        fun adTrackingEvent() = event("adTrackingEvent")
        fun adSkipped() = event("adSkipped")
        fun cuePointsChanged(params: Map<String, Any?>) = event("onCuePointsChanged", params)
        fun trackSelected(params: Map<String, Any?>) = event("onTrackSelected", params)
        fun beforeEnterFullscreen() = event("event_before_enter_fullscreen")
        fun enterFullscreen() = event("event_enter_fullscreen")
        fun exitFullscreen() = event("event_exit_fullscreen")
        fun rewindButtonClicked() = event("event_rewind_button_clicked")

        companion object {
            fun metadataLoaded(playbackState: Int) = event("metadata_loaded", mapOf("playbackState" to playbackState))
            // Position and duration are dropped when null: progress(null, 5000, 2000, 6000, false,
            // type) carries duration, bufferedPosition, playerDuration, isAtLiveEdge and
            // playerType, but no playheadPosition.
            fun progress(position: Long?, duration: Long?, bufferedPosition: Long, playerDuration: Long, atLiveEdge: Boolean, playerType: PlayerType) =
                event("progress", mapOf("playheadPosition" to position, "duration" to duration, "bufferedPosition" to bufferedPosition,
                    "playerDuration" to playerDuration, "isAtLiveEdge" to atLiveEdge, "playerType" to playerType.name))
            fun changeDuration(duration: Long?) = event("change_duration", mapOf("duration" to duration))
            fun videoInfoKnown(info: Map<String, Any?>) = event("videoInfoKnown", info)
            // The three error keys are added after params, and with Kotlin's map plus the right
            // side wins, so any errorCode, errorMessage or errorType entry the caller put in
            // params is replaced.
            fun error(errorCode: String, message: String, errorType: String, params: Map<String, Any?>) =
                event("onError", params + mapOf("errorCode" to errorCode, "errorMessage" to message, "errorType" to errorType))

            // The non-null assertion cannot fail because filterValues has already removed every
            // null value; the default empty map gives an event with only a type.
            private fun event(type: String, params: Map<String, Any?> = emptyMap()) =
                VideoEvent(type, params.filterValues { it != null }.mapValues { it.value!! })
        }
    }
}
