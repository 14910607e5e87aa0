/*
 * Maps the player's available audio, video and text tracks into plain string-keyed maps and
 * applies track choices and video bitrate limits through a DefaultTrackSelector. Nothing works
 * until attachPlayer supplies the player and the selector has mapped track info, because every
 * lookup goes through rendererIndexOf. Each setter stores its last request so reapplySelections
 * can replay all three in order. The bitrate methods either bound adaptive video selection or pin
 * one video track.
 */
package o

import android.content.Context
import android.text.TextUtils
import android.view.accessibility.CaptioningManager
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector.SelectionOverride
import com.alneren.video.base.ExoPlayerConfig
import core.NotifyingTrackSelection
import java.util.HashMap
import java.util.Locale

internal class ExoTrackHandler(
    private val context: Context,
    trackListener: NotifyingTrackSelection.SelectionListener,
    config: ExoPlayerConfig,
    private val logger: Logger,
) {

    /**
     * Hands the config and listener to the selector, so adaptive selections the selector builds
     * come from this factory.
     */
    private var trackSelectionFactory: NotifyingTrackSelection.NotifyingTrackSelectionFactory =
        NotifyingTrackSelection.NotifyingTrackSelectionFactory(config, trackListener)
    /**
     * Built in init so the selector gets the application context and the factory above.
     */
    val trackSelector: DefaultTrackSelector

    private var player: ExoPlayer? = null

    /**
     * Last requested selection per renderer; the empty string makes applyTrackSelection fall back
     * to "default" on replay.
     */
    private var audioSelectionType: String = ""
    private var audioSelectionValue: Any = ""
    private var videoSelectionType: String = ""
    private var videoSelectionValue: Any = ""
    private var textSelectionType: String = ""
    private var textSelectionValue: Any = ""

    /**
     * Target video bitrate in bits per second; 0 means no fixed target, so applyBitrateLimits uses
     * the min/max range instead.
     */
    private var bitRate = 0
    /**
     * A bound of 0 means unbounded on that side.
     */
    private var minBitrate = 0
    private var maxBitrate = 0

    init {
        trackSelector = DefaultTrackSelector(this.context.applicationContext, trackSelectionFactory)
        ArrayList<Map<String, Any?>>()
        setBitrateRange(minBitrate, maxBitrate)
    }

    /**
     * Only the first player is kept and later calls are ignored; the limits are applied now but
     * have no effect until the selector has mapped tracks.
     */
    fun attachPlayer(exoPlayer: ExoPlayer) {
        if (this.player == null) {
            this.player = exoPlayer
            applyBitrateLimits()
        }
    }

    /**
     * One entry per audio group, taken from the group's first format; -1 bitrate means unknown and
     * becomes "", otherwise e.g. 1500000 becomes "1.50Mbps".
     */
    fun audioTracks(): ArrayList<Map<String, Any?>> {
        val arrayList = arrayListOf<Map<String, Any?>>()
        // Renderer type 1 is C.TRACK_TYPE_AUDIO; no player or no mapped tracks yields an empty
        // list.
        val audioTrackGroups = trackGroupsFor(1) ?: return arrayList
        for (i in 0 until audioTrackGroups.length) {
            val trackFormat = audioTrackGroups[i].getFormat(0)
            arrayList.add( HashMap<String, Any?>().apply {
                this["title"] = trackFormat.id ?: ""
                this["type"] = trackFormat.sampleMimeType
                this["language"] = trackFormat.language ?: ""
                this["bitrate"] = if (trackFormat.bitrate != -1) String.format(
                    Locale.US,
                    "%.2fMbps",
                    trackFormat.bitrate / 1E6f
                ) else ""
            })
        }
        return arrayList
    }

    /**
     * Walks every format in every video group, not only the first, so each bitrate ladder step is
     * seen.
     */
    fun videoTracks(): List<Map<String, Any?>> {
        // Keyed by height, so each resolution is listed once
        val deduped = HashMap<Int, MutableMap<String, Any?>>()
        val videoTrackGroups = trackGroupsFor(2) ?: return deduped.values.toList()
        for (i in 0 until videoTrackGroups.length) {
            val trackGroup = videoTrackGroups[i]
            for (j in 0 until trackGroup.length) {
                val trackFormat = trackGroup.getFormat(j)
                HashMap<String, Any?>().apply {
                    this["width"] = if (trackFormat.width == -1) 0 else trackFormat.width
                    this["height"] = if (trackFormat.height == -1) 0 else trackFormat.height
                    this["bitrate"] = if (trackFormat.bitrate != -1) trackFormat.bitrate else 0
                    this["codecs"] = if (trackFormat.codecs.isNullOrEmpty()) "" else trackFormat.codecs!!
                    this["trackId"] = if (trackFormat.id.isNullOrEmpty()) "" else trackFormat.id!!
                }.also { deduped[it["height"] as Int] = it }
            }
        }
        return deduped.values.toList()
    }

    /**
     * Renderer type 3 is C.TRACK_TYPE_TEXT; like audio, only the first format of each group is
     * reported.
     */
    fun textTracks(): ArrayList<Map<String, Any?>> {
        val arrayList = arrayListOf<Map<String, Any?>>()
        val textTrackGroups = trackGroupsFor(3) ?: return arrayList
        for (i in 0 until textTrackGroups.length) {
            val trackFormat = textTrackGroups[i].getFormat(0)
            arrayList.add(HashMap<String, Any?>().apply {
                this["title"] = if (trackFormat.id.isNullOrEmpty()) "" else trackFormat.id!!
                this["type"] = if (trackFormat.sampleMimeType.isNullOrEmpty()) "" else trackFormat.sampleMimeType!!
                this["language"] = if (trackFormat.language.isNullOrEmpty()) "" else trackFormat.language!!
            })
        }
        return arrayList
    }

    /**
     * Returns null when there is no player, no mapped info or no renderer of that type with
     * tracks.
     */
    private fun trackGroupsFor(rendererType: Int): TrackGroupArray? {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        val rendererIndex = rendererIndexOf(rendererType)
        if (mappedTrackInfo == null || rendererIndex == -1) {
            return null
        }
        return mappedTrackInfo.getTrackGroups(rendererIndex)
    }

    /**
     * Mode is the renderer type (1 audio, 2 video, 3 text); type chooses how value is matched and
     * value must be a String for language/title and an Int for index/resolution.
     */
    private fun applyTrackSelection(mode: Int, type: String?, value: Any?) {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        val rendererIndex = rendererIndexOf(mode)
        if (rendererIndex == -1) {
            return
        }
        val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
        var tracks = intArrayOf(0)
        val normalizedType = if (TextUtils.isEmpty(type)) "default" else type
        // Built up front so both the "disabled" request and a failed match switch the renderer off
        // the same way.
        val disabledParameters = trackSelector.parameters
            .buildUpon()
            .setRendererDisabled(rendererIndex, true)
            .build()
        if (normalizedType == "disabled") {
            trackSelector.setParameters(disabledParameters)
            return
        }
        var selectedGroup = -1
        // Named match types are tested before the mode branches, so the mode branches run only for
        // "default" or any unrecognised type.
        when {
            normalizedType == "language" -> {
                for (groupIndex in 0 until trackGroups.length) {
                    val format = trackGroups[groupIndex].getFormat(0)
                    if (format.language != null && format.language == value as String) {
                        selectedGroup = groupIndex
                        break
                    }
                }
            }

            // Matches the format id, which audioTracks and textTracks report as "title".
            normalizedType == "title" -> {
                for (groupIndex in 0 until trackGroups.length) {
                    val format = trackGroups[groupIndex].getFormat(0)
                    if (format.id != null && format.id == value as String) {
                        selectedGroup = groupIndex
                        break
                    }
                }
            }

            normalizedType == "index" -> {
                selectedGroup = if ((value as Int) < trackGroups.length) value else -1
            }

            // The break leaves only the inner loop, so a later group with the same height replaces
            // an earlier match; a single track is pinned, e.g. height 720 in group 0 track 2 gives
            // override (0, [2]).
            normalizedType == "resolution" -> {
                val type = value as Int
                for (i in 0 until trackGroups.length) {
                    val trackGroup = trackGroups[i]
                    for (j in 0 until trackGroup.length) {
                        val format = trackGroup.getFormat(j)
                        if (format.height == type) {
                            selectedGroup = i
                            tracks = intArrayOf(j)
                            break
                        }
                    }
                }
            }

            // Default text follows the system caption setting: with captions off selectedGroup
            // stays -1 and the text renderer is disabled below.
            mode == 3 -> {
                val captioningManager =
                    context.getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager
                val captioningEnabled = captioningManager.isEnabled
                if (captioningEnabled) {
                    selectedGroup = preferredTrackIndex(trackGroups)
                }
            }

            mode == 1 -> selectedGroup = preferredTrackIndex(trackGroups)
        }
        // Video never ends up disabled while groups exist: with no match it takes group 0 and all
        // its tracks, e.g. 4 tracks gives [0,1,2,3], leaving adaptation inside that group.
        if (selectedGroup == -1 && mode == 2 && trackGroups.length != 0) {
            selectedGroup = 0
            tracks = IntArray(trackGroups[selectedGroup].length) { it }
        }
        if (selectedGroup == -1) {
            trackSelector.setParameters(disabledParameters)
            return
        }
        // Re-enables the renderer, since a previous "disabled" request or failed match may have
        // turned it off.
        val parameters = trackSelector.parameters
            .buildUpon()
            .setRendererDisabled(rendererIndex, false)
            .setSelectionOverride(
                rendererIndex,
                trackGroups,
                SelectionOverride(selectedGroup, *tracks)
            )
            .build()
        trackSelector.setParameters(parameters)
    }

    /**
     * Replays the stored requests, e.g. after new tracks are mapped; each call also re-stores the
     * same values.
     */
    fun reapplySelections() {
        setAudioSelection(audioSelectionType, audioSelectionValue)
        setVideoSelection(videoSelectionType, videoSelectionValue)
        setTextSelection(textSelectionType, textSelectionValue)
    }

    fun setVideoSelection(type: String, value: Any) {
        videoSelectionType = type
        videoSelectionValue = value
        applyTrackSelection(2, type, value)
    }

    fun setAudioSelection(type: String, value: Any) {
        audioSelectionType = type
        audioSelectionValue = value
        applyTrackSelection(1, type, value)
    }

    fun setTextSelection(type: String, value: Any) {
        textSelectionType = type
        textSelectionValue = value
        applyTrackSelection(3, type, value)
    }

    /**
     * Only a real change reapplies limits, so repeated calls with the same range do nothing.
     */
    fun setBitrateRange(min: Int, max: Int) {
        if (maxBitrate != max || minBitrate != min) {
            maxBitrate = max
            minBitrate = min
            applyBitrateLimits()
        }
    }

    fun getMaxBitrate(): Int {
        return maxBitrate
    }

    /**
     * Setting a non-zero value switches applyBitrateLimits from range mode to pinning one video
     * track.
     */
    fun setBitRate(bitRate: Int) {
        if (this.bitRate != bitRate) {
            this.bitRate = bitRate
            applyBitrateLimits()
        }
    }

    /**
     * Picks the first renderer of the given type that actually has track groups, so a renderer of
     * that type with no tracks is skipped.
     */
    private fun rendererIndexOf(type: Int): Int {
        val player = player ?: return -1
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return -1
        for (rendererIndex in 0 until player.rendererCount) {
            val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
            if (trackGroups.length != 0 && player.getRendererType(rendererIndex) == type) {
                return rendererIndex
            }
        }
        return -1
    }

    /**
     * Public so callers can reapply after tracks change; it returns quietly until a player and
     * mapped video tracks exist.
     */
    fun applyBitrateLimits() {
        log(2, "updateBitRate", "bitRate $bitRate minBitrate $minBitrate maxBitrate $maxBitrate")
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        if (player == null) {
            return
        }
        val rendererIndex = rendererIndexOf(2)
        if (rendererIndex == -1) {
            return
        }
        // Range mode: 0 bounds become the Int extremes, otherwise bounds are widened by 1 so
        // tracks exactly at min or max still pass; clearing overrides also drops any video
        // override from setVideoSelection.
        if (bitRate == 0) {
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setMinVideoBitrate(if (minBitrate != 0) minBitrate - 1 else Int.MIN_VALUE)
                    .setMaxVideoBitrate(if (maxBitrate != 0) maxBitrate + 1 else Int.MAX_VALUE)
                    .clearSelectionOverrides(rendererIndex)
            )
            return
        }
        // Pin mode first removes the range bounds so they cannot exclude the chosen track.
        trackSelector.setParameters(
            trackSelector.buildUponParameters()
                .setMinVideoBitrate(Int.MIN_VALUE)
                .setMaxVideoBitrate(Int.MAX_VALUE)
        )
        val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
        var bestGroup = -1
        var bestTrack = -1
        var bestBitrate = -1
        for (groupIndex in 0 until trackGroups.length) {
            val trackGroup = trackGroups[groupIndex]
            for (trackIndex in 0 until trackGroup.length) {
                val format = trackGroup.getFormat(trackIndex)
                // Support value 4 is C.FORMAT_HANDLED, so only tracks the renderer can play are
                // candidates.
                if (mappedTrackInfo.getTrackSupport(rendererIndex, groupIndex, trackIndex)
                    == 4
                ) {
                    // Keeps the highest bitrate not above the target, or the lowest available if
                    // all exceed it; target 2000000 with 500000, 1500000, 3000000 picks 1500000,
                    // with 3000000, 5000000 picks 3000000.
                    if (bestBitrate == -1 || (
                            if (bestBitrate > bitRate) {
                                format.bitrate < bestBitrate
                            } else !(bestBitrate + 1 > format.bitrate || format.bitrate > bitRate)
                        )
                    ) {
                        bestBitrate = format.bitrate
                        bestGroup = groupIndex
                        bestTrack = trackIndex
                    }
                }
            }
        }
        // With no handled track no override is set, leaving the unbounded range in place.
        if (bestGroup != -1 && bestTrack != -1) {
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setSelectionOverride(
                        rendererIndex,
                        trackGroups,
                        SelectionOverride(bestGroup, bestTrack)
                    )
            )
        }
    }

    /**
     * Level and tag are passed to logger unchanged; the message is prefixed with the method name.
     */
    fun log(level: Int, methodName: String, s: String?) {
        val str = "ExoTrackHandler"
        logger.log(level, str, "$methodName $s")
    }

    /**
     * Returns -1 only for an empty array; otherwise the first group whose first format's language
     * equals the device locale in two- or three-letter form (e.g. "en" or "eng"), else group 0.
     */
    private fun preferredTrackIndex(groups: TrackGroupArray): Int {
        if (groups.length == 0) {
            return -1
        }
        val language = Locale.getDefault().language
        val iso3Language = Locale.getDefault().isO3Language
        var selected = 0
        for (groupIndex in 0 until groups.length) {
            val format = groups[groupIndex].getFormat(0)
            val formatLanguage = format.language
            if (formatLanguage != null &&
                (formatLanguage == language || formatLanguage == iso3Language)
            ) {
                selected = groupIndex
                break
            }
        }
        return selected
    }

    internal companion object {
        /**
         * Same shape as the audioTracks entries so event data and track lists match.
         */
        private fun audioTrackMap(format: Format): Map<String, Any?> {
            return HashMap<String, Any?>().apply {
                this["title"] = if (format.id != null) format.id else ""
                this["type"] = format.sampleMimeType
                this["language"] = if (format.language != null) format.language else ""
                this["bitrate"] = if (format.bitrate != -1) String.format(
                    Locale.US,
                    "%.2fMbps",
                    format.bitrate / 1E6f
                ) else ""
            }
        }

        private fun videoTrackMap(format: Format): Map<String, Any?> {
            return HashMap<String, Any?>().apply {
                this["width"] = if (format.width == -1) 0 else format.width
                this["height"] = if (format.height == -1) 0 else format.height
                this["bitrate"] = if (format.bitrate != -1) format.bitrate else 0
                this["codecs"] = if (format.codecs.isNullOrEmpty()) "" else format.codecs!!
                this["trackId"] = if (format.id.isNullOrEmpty()) "" else format.id!!
            }
        }

        private fun textTrackMap(format: Format): Map<String, Any?> {
            return HashMap<String, Any?>().apply {
                this["title"] = if (format.id.isNullOrEmpty()) "" else format.id!!
                this["type"] = if (format.sampleMimeType.isNullOrEmpty()) "" else format.sampleMimeType!!
                this["language"] = if (format.language.isNullOrEmpty()) "" else format.language!!
            }
        }

        /**
         * Always records group id and type; only audio, video and text groups add a selected-track
         * map, under a key named for that type.
         */
        fun addTrackEventData(trackGroup: TrackGroup, trackFormat: Format, eventData: MutableMap<String, Any?>) {
            eventData["trackGroupId"] = trackGroup.id
            eventData["trackGroupType"] = trackGroup.type
            when (trackGroup.type) {
                C.TRACK_TYPE_AUDIO -> {
                    eventData["selectedAudioTrack"] = audioTrackMap( trackFormat)
                }
                C.TRACK_TYPE_VIDEO -> {
                    eventData["selectedVideoTrack"] = videoTrackMap( trackFormat)
                }
                C.TRACK_TYPE_TEXT -> {
                    eventData["selectedTextTrack"] = textTrackMap( trackFormat)
                }
            }
        }

        fun checkTracks(tracks: ArrayList<Map<String, Any?>>) {
        }
    }
}
