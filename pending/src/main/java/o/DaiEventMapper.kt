/*
 * Turns IMA ad events into named AnalyticsEvent objects that carry a property map built from the
 * event's ad, and hides the player's ad view group when an ad starts. mapEvent picks the name from
 * the event type, then merges in the map from createAnalyticsMap. That map reads trafficking
 * parameters through parseTraffickingParameters, whose actionData value jsonToMap turns into
 * nested maps and lists. isPrerollStarted and isPrerollEnded read the adBreakPosition key from
 * this map, and failures at each level are logged through logInfo instead of being thrown.
 */
@file:JvmName("DaiEventMapper")

package o

import android.util.Log
import android.view.View
import androidx.media3.common.AdViewProvider
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.impl.data.zzc
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLDecoder

private const val Tag = "dai_sdk"

    /**
     * Returns null for a null event or for any type not listed below. Two IMA types share each
     * break name: content pause and break start both give adBreakStarted, and content resume and
     * break end both give adBreakEnded. If an exception occurs after the event is created, such as
     * from the Boolean cast on nativeOverlayVisible, it is logged and the event is still returned,
     * without the ad properties from the final putAll.
     */
    fun mapEvent(event: AdEvent?, adViewProvider: AdViewProvider, isCPMEnabled: Boolean): AnalyticsEvent? {
        logInfo(Log.VERBOSE, "onAdEvent", "event $event")
        var videoEvent: AnalyticsEvent? = null
        if (event != null) {
            try {
                when (event.type) {
                    AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                        event.ad?.isUiDisabled
                        videoEvent = AnalyticsEvent("adBreakStarted")
                    }
                    AdEvent.AdEventType.AD_BREAK_STARTED -> {
                        videoEvent = AnalyticsEvent("adBreakStarted")
                    }
                    AdEvent.AdEventType.AD_BREAK_ENDED -> {
                        videoEvent = AnalyticsEvent("adBreakEnded")
                    }
                    AdEvent.AdEventType.STARTED -> {
                        videoEvent = AnalyticsEvent("adStarted")
                        val params = createAnalyticsMap(event.ad)

                        // With CPM on, the view group is hidden only when nativeOverlayVisible is
                        // true, which needs a zzc ad whose click-through URL contains
                        // hideDAIOverlay. With CPM off, it is hidden on every started ad.
                        // containsKey is false when the ad is null or the map builder failed
                        // before reaching that key.
                        if (isCPMEnabled) {
                            if (params.containsKey(
                                    "nativeOverlayVisible"
                                ) && params["nativeOverlayVisible"] as Boolean
                            ) {
                                adViewProvider.adViewGroup?.visibility = View.GONE
                            }
                        } else {
                            adViewProvider.adViewGroup?.visibility = View.GONE
                        }
                    }
                    AdEvent.AdEventType.COMPLETED -> {
                        videoEvent = AnalyticsEvent("adEnded")
                    }
                    AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                        videoEvent = AnalyticsEvent("adBreakEnded")
                    }
                    AdEvent.AdEventType.TAPPED -> {
                        videoEvent = AnalyticsEvent("adTapped")
                    }
                    AdEvent.AdEventType.SKIPPED -> {
                        videoEvent = AnalyticsEvent("adSkipped")
                    }
                    AdEvent.AdEventType.CLICKED -> {
                        videoEvent = AnalyticsEvent("adClicked")
                    }
                    else -> {
                    }
                }
                // Adds the ad properties to whichever event was chosen; a null ad adds nothing.
                videoEvent?.putAll(createAnalyticsMap(event.ad))
            } catch (e: java.lang.Exception) {
                logInfo(Log.ERROR, "onAdEvent", "exception in firing ads ")
            }
        }
        return videoEvent
    }

    /**
     * Can only be true for a STARTED event whose ad has pod index 0, because adBreakPosition comes
     * from createAnalyticsMap.
     */
    fun isPrerollStarted(videoEvent: AnalyticsEvent): Boolean {
        return videoEvent.name == "adStarted" && videoEvent.properties["adBreakPosition"] == "preroll"
    }

    fun isPrerollEnded(videoEvent: AnalyticsEvent): Boolean {
        return videoEvent.name == "adEnded" && videoEvent.properties["adBreakPosition"] == "preroll"
    }

    /**
     * Always returns a map, empty for a null ad. Keys are filled in order and an exception stops
     * the filling, so the map keeps only the keys set before the failing step.
     */
    private fun createAnalyticsMap(ad: Ad?): HashMap<String, Any?> {
        val map: HashMap<String, Any?> = HashMap()

        if (ad != null) {
            try {
                val tParams: HashMap<String, Any?>? =
                    parseTraffickingParameters(ad.traffickingParameters)
                map["adId"] = ad.adId
                // The duration, break duration and both remaining-time keys all carry ad.duration.
                map["adDuration"] = ad.duration
                map["adBreakDuration"] = ad.duration
                map["adRemainingTime"] = ad.duration
                map["adBreakRemainingTime"] = ad.duration
                map["adIsSkippable"] = ad.isSkippable
                map["adPodTimeOffset"] = ad.adPodInfo.timeOffset
                map["adSkipTimeOffset"] = ad.skipTimeOffset
                map["adBreakLinear"] = ad.isLinear
                map["adType"] = ad.contentType
                map["adTitle"] = ad.title
                map["height"] = ad.height
                map["width"] = ad.width
                map["streamUrl"] = ad.surveyUrl
                // Pod index 0 gives preroll, -1 gives postroll, and any other index, such as 2,
                // gives midroll.
                map["adBreakPosition"] = when {
                    ad.adPodInfo.podIndex == 0 -> "preroll"
                    ad.adPodInfo.podIndex == -1 -> "postroll"
                    else -> "midroll"
                }
                val adSystem: String
                val adId: String
                val creativeId: String

                // With wrapper ids present, all three first* values come from the last position of
                // the wrapper lists, indexed by the wrapper id count. Otherwise they fall back to
                // the ad's own system, id and creative id.
                if (ad.adWrapperIds.isNotEmpty()) {
                    adSystem = ad.adWrapperSystems[ad.adWrapperIds.size - 1]
                    adId = ad.adWrapperIds[ad.adWrapperIds.size - 1]
                    creativeId = ad.adWrapperCreativeIds[ad.adWrapperIds.size - 1]
                } else {
                    adSystem = ad.adSystem
                    adId = ad.adId
                    creativeId = ad.creativeId
                }
                map["firstAdSystem"] = adSystem
                map["firstAdId"] = adId
                map["firstCreativeId"] = creativeId
                map["creativeId"] = ad.creativeId
                map["adDescription"] = ad.description

                // A companion's resource value wins; the trafficking iconUrl is used only when
                // there are no companions and that value is a String.
                val companions = ad.companionAds
                if (!companions.isNullOrEmpty()) {
                    map["adIconUrl"] = companions.first().resourceValue
                } else {
                    if (tParams != null) {
                        if (tParams["iconUrl"] is String) {
                            map["adIconUrl"] = tParams["iconUrl"] as String
                        }
                    }
                }

                if (ad is zzc) {
                    map["adClickUrl"] = ad.clickThruUrl
                    map["nativeOverlayVisible"] = ad.clickThruUrl.contains("hideDAIOverlay")
                } else {
                    map["nativeOverlayVisible"] = false
                }
                // jsonToMap returns a LinkedHashMap, so this cast holds when actionData parsed as
                // JSON. If parsing failed, the value is still a String and the cast throws, so
                // only this last key is lost.
                if (tParams != null && tParams["actionData"] != null) {
                    map["customCTAData"] = tParams["actionData"] as HashMap<String, Any?>
                }
            } catch (e: java.lang.Exception) {
                logInfo(Log.ERROR, Tag, "exception in creating analytics map ${e.message}")
            }
        }
        return map
    }

    /**
     * Splits on commas and equals signs before URL-decoding, so encoded commas survive inside
     * values. Example: "a=1,b=x%2Cy,c" gives a to "1" and b to "x,y", while c splits into one part
     * and is dropped. A raw "=" inside a value makes three parts and drops that pair. A repeated
     * key keeps its last value, and null input gives an empty map.
     */
    private fun parseTraffickingParameters(params: String?): HashMap<String, Any?> {
        val map: HashMap<String, Any?> = HashMap()
        try {
            if (params != null) {
                val keyValues = params.split(",")
                if (keyValues.isNotEmpty()) {
                    for (entry in keyValues) {
                        val kv = entry.split("=")
                        if (kv.size == 2) {
                            var value = URLDecoder.decode(kv[1], "UTF-8") as Any

                            // Only actionData is parsed as JSON; if parsing fails, the decoded
                            // String is stored instead.
                            if (kv[0] == "actionData") {
                                try {
                                    value = jsonToMap(JSONObject(value as String))
                                } catch (e: Exception) {
                                    logInfo(
                                        Log.ERROR,
                                        Tag,
                                        "exception in parsing trafficking data action data JSON String ${e.message}"
                                    )
                                }
                            }
                            map[kv[0]] = value
                        }
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            logInfo(Log.ERROR, Tag, "exception in parsing trafficking data ${e.message}")
        }
        return map
    }

    /**
     * Converts recursively: nested objects become maps, arrays become lists and JSONObject.NULL
     * becomes Kotlin null, so the result holds no org.json types. Key order follows obj.keys().
     */
    private fun jsonToMap(obj: JSONObject): Map<String, Any?> {
        val map: LinkedHashMap<String, Any?> = LinkedHashMap()
        val keys = obj.keys().iterator()
        while (keys.hasNext()) {
            val key = keys.next().toString()
            var value = obj.get(key)

            if (value is JSONArray) {
                val array = value
                // arrays are converted through an index-keyed object into a list of values
                value = jsonToMap(JSONObject((0 until array.length()).associate { it.toString() to array.get(it) }))
                    .values.toList()
            } else if (value is JSONObject) {
                value = jsonToMap(value)
            } else if (value == JSONObject.NULL)
                value = null
            map[key] = value
        }
        return map
    }

    /**
     * Every message goes out under the fixed tag GoogleDAIV3Manager, with the caller's tag placed
     * at the start of the message text.
     */
    private fun logInfo(logLevel: Int, tag: String, message: String) {
        AppLogManager.getInstance().getLogger().log(
            logLevel,
            "GoogleDAIV3Manager",
            "$tag $message"
        )
    }
