package o

import com.alneren.video.models.PlayerType
import com.alneren.video.models.VideoHostType
import common.PlayerEvents.VideoEvent

/** The video player's events, as FCVideoPlayer hands them to its listeners (and RNFCVideoPlayer to JS). */
class ConstraintSet {
    /** Builds each event of the player under the name JS registers for it (FCPlayerManager). */
    class Transform {
        fun `HaptikSDK$b`() = event("playerAttached")
        fun getSignupData() = event("ready")
        fun `HaptikSDK$a`() = event("buffering_started")
        fun InstrumentAction(percentComplete: Int?) = event("update_buffer_progress", mapOf("percentComplete" to percentComplete))
        fun `ah$b`() = event("buffering_completed")
        fun `$values`(hostType: VideoHostType, isPlaying: Boolean, isLive: Boolean, isStarted: Boolean) =
            event("play", mapOf("hostType" to hostType.name, "isPlaying" to isPlaying, "isLive" to isLive, "isStarted" to isStarted))
        fun InstrumentAction(hostType: VideoHostType) = event("pause", mapOf("hostType" to hostType.name))
        fun Instrument(hostType: VideoHostType) = event("end", mapOf("hostType" to hostType.name))
        fun `$values`(params: Map<String, Any?>) = event("adBreakStarted", params)
        fun `ag$a`() = event("adAnalyticsUpdate")
        fun valueOf() = event("adEnded")
        fun `$values`() = event("adBreakEnded")
        fun Instrument() = event("adTapped")
        fun Instrument(params: Map<String, Any?>) = event("adStarted", params)
        fun InstrumentAction() = event("adTrackingEvent")
        fun values() = event("adSkipped")
        fun InstrumentAction(params: Map<String, Any?>) = event("onCuePointsChanged", params)
        fun `HaptikSDK$a`(params: Map<String, Any?>) = event("onTrackSelected", params)
        fun `ah$a`() = event("event_before_enter_fullscreen")
        fun `HaptikSDK$d`() = event("event_enter_fullscreen")
        fun `HaptikSDK$e`() = event("event_exit_fullscreen")
        fun onXdkEvent() = event("event_rewind_button_clicked")

        companion object {
            fun valueOf(playbackState: Int) = event("metadata_loaded", mapOf("playbackState" to playbackState))
            fun valueOf(position: Long?, duration: Long?, bufferedPosition: Long, playerDuration: Long, atLiveEdge: Boolean, playerType: PlayerType) =
                event("progress", mapOf("playheadPosition" to position, "duration" to duration, "bufferedPosition" to bufferedPosition,
                    "playerDuration" to playerDuration, "isAtLiveEdge" to atLiveEdge, "playerType" to playerType.name))
            fun values(duration: Long?) = event("change_duration", mapOf("duration" to duration))
            fun `ah$b`(info: Map<String, Any?>) = event("videoInfoKnown", info)
            fun Instrument(errorCode: String, message: String, errorType: String, params: Map<String, Any?>) =
                event("onError", params + mapOf("errorCode" to errorCode, "errorMessage" to message, "errorType" to errorType))

            private fun event(type: String, params: Map<String, Any?> = emptyMap()) =
                VideoEvent(type, params.filterValues { it != null }.mapValues { it.value!! })
        }
    }
}
