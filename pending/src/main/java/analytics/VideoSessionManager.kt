/*
 * Reports one video playback to Conviva video and ad analytics and, in parallel, to a
 * VideoSessionTracker. The constructor creates both analytics objects and the tracker, stamps a
 * session id into the source metadata, reports the playback request, starts the tracker session
 * and only then subscribes to player events. Every event goes through the companion's handleEvent,
 * which switches on the event name, updates the manager's ad-break flag and bitrate fields, and
 * calls the private ad and error reporters. fillPropertyMaps builds a pair of maps: content info
 * under Conviva keys, translated through keyMap, and metadata under the app's own keys. Almost
 * every report calls it first. endSession releases and nulls the analytics and tracker, so later
 * reports reach neither.
 */
package analytics

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.exoplayer.ExoPlayer
import com.conviva.sdk.ConvivaAdAnalytics
import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.conviva.sdk.ConvivaVideoAnalytics
import com.alneren.video.base.PlayerView
import com.alneren.video.base.SSAI
import com.alneren.video.base.VideoSource

/**
 * The three constructor arguments are used only during construction, apart from videoSource, which
 * is kept. The player is reached afterwards only through the listener lambda, which captures it.
 */
class VideoSessionManager(context: Context, videoSource: VideoSource, videoPlayer: PlayerView) {
    private var videoAnalytics: ConvivaVideoAnalytics? = null
    private var sessionHelper: VideoSessionTracker? = null
    /**
     * The source given at construction. The ad maps, the "end" event and the start-of-playback ad
     * check use it, while the public methods build their property maps from the VideoSource passed
     * to them.
     */
    private val videoSource: VideoSource
    private var adAnalytics: ConvivaAdAnalytics? = null
    /**
     * True from an ad-break start, whether reported by the player or detected at start, until
     * adSkipped, adBreakEnded or an ad failure. endSession reads it to close an ad that is still
     * open.
     */
    private var adBreakActive = false
    /**
     * Set once an ad is found playing before the first frame. It is never cleared, so it stops
     * handleEvent from posting further start checks.
     */
    private var playingAdAtStart = false

    /**
     * Set by onFirstFrameRendered. Together with playingAdAtStart it ends the per-event ad-break
     * check.
     */
    private var firstFrameRendered = false
    /**
     * The last bitrates accepted from onTrackSelected or bandwidthReport. They start at 0, so the
     * first video track selection always differs and is reported.
     */
    private var actualBitrate = 0
    private var maxBitrate = 0
    private var selectedBitrate = 0

    init {
        this.videoSource = videoSource
        // The lambda passes this manager and the player into the companion handler, so the handler
        // can reach private state without holding its own reference.
        val constraints =
            VideoEventListener { set -> handleEvent(this, videoPlayer, set) }
        sessionHelper = VideoSessionTracker()
        // Written into the source metadata before fillPropertyMaps runs, so the keyMap loop copies
        // it into both maps under fcVideoSessionId.
        videoSource.metadata["fcVideoSessionId"] = sessionHelper!!.sessionId()

        videoAnalytics = ConvivaAnalytics.buildVideoAnalytics(context)
        // The ad analytics is built from the video analytics, so the video analytics has to exist
        // first.
        adAnalytics = ConvivaAnalytics.buildAdAnalytics(context, videoAnalytics)
        log(
            android.util.Log.INFO,
            "setupAnalytics",
            videoSource.assetKey()
        )
        // The player is attached before playback is requested, so the request is tied to that
        // player.
        videoAnalytics?.setPlayer(videoPlayer.sessionData)
        val contentInfo: MutableMap<String, Any?> = HashMap()
        val metaDataMap: MutableMap<String, Any?> = HashMap()
        val hasUserId = hasUserId(videoSource.metadata)
        fillPropertyMaps(videoSource, contentInfo, metaDataMap)
        videoAnalytics?.reportPlaybackRequested(contentInfo)
        sessionHelper?.startSession(hasUserId, metaDataMap, contentInfo)
        // Added last, so any event this listener delivers finds both analytics objects and the
        // tracker already set up.
        videoPlayer.addEventListener(constraints)
    }

    /**
     * This becomes a no-op once endSession has nulled adAnalytics. Playback-state events such as
     * play and pause reach only the ad analytics through this method.
     */
    private fun reportAdMetric(key: String, value: Any) {
        adAnalytics?.reportAdMetric(key, value)
    }

    fun reportPlaybackFailed(videoEvent: VideoEvent) {
        val metadataMap: MutableMap<String, Any?> = HashMap()
        val contentInfo: MutableMap<String, Any?> = HashMap()
        // The event params are added after the source properties, so a param whose key matches a
        // property replaces it in the map sent with the failure.
        fillPropertyMaps(videoSource, metadataMap, contentInfo)
        metadataMap.putAll(videoEvent.params())
        // The tracker receives the raw event params, not the merged map.
        sessionHelper?.onPlaybackFailed(videoEvent.params())
        if (videoAnalytics != null) {
            // A non-String "errorCode" is sent as text, and a missing one as an empty message.
            videoAnalytics!!.reportPlaybackFailed(videoEvent.params()["errorCode"]?.toString() ?: "", metadataMap)
        }
    }

    fun reportUserWaitStarted(videoSource: VideoSource) {
        val contentInfo: MutableMap<String, Any?> = HashMap()
        val metaDataMap: MutableMap<String, Any?> = HashMap()
        // Only the metadata map is used below. The Conviva call carries no map, only the event
        // name.
        fillPropertyMaps(videoSource, contentInfo, metaDataMap)
        if (videoAnalytics != null) {
            videoAnalytics!!.reportPlaybackEvent(ConvivaSdkConstants.Events.USER_WAIT_STARTED.toString())
        }
        if (sessionHelper != null) {
            sessionHelper!!.onUserWaitStarted(metaDataMap)
        }
    }

    /**
     * Safe to call again. A second call finds videoAnalytics and sessionHelper null, so it only
     * rebuilds the maps and logs.
     */
    fun endSession(videoSource: VideoSource) {
        val contentInfo: MutableMap<String, Any?> = HashMap()
        val metaDataMap: MutableMap<String, Any?> = HashMap()
        fillPropertyMaps(videoSource, contentInfo, metaDataMap)
        AnalyticsHub.getInstance().logger().log(android.util.Log.INFO, "VideoAnalyticsManager", "clearAnalyticsSession")
        if (videoAnalytics != null) {
            // An ad still marked active is closed before playback ends, so the ad session is not
            // left open when both objects are released.
            if (adBreakActive) {
                adAnalytics?.reportAdEnded()
            }
            videoAnalytics?.reportPlaybackEnded()
            videoAnalytics?.release()
            adAnalytics?.release()
            // Nulling both references makes every later ?. call in this class, including
            // reportAdMetric, do nothing.
            adAnalytics = null
            videoAnalytics = null
        }
        if (sessionHelper != null) {
            sessionHelper?.endSession(metaDataMap)
            sessionHelper = null
        }
    }

    fun updateContentInfo(videoSource: VideoSource) {
        val contentInfo: MutableMap<String, Any?> = HashMap()
        val metaDataMap: MutableMap<String, Any?> = HashMap()
        val hasUserId = hasUserId(videoSource.metadata)
        fillPropertyMaps(videoSource, contentInfo, metaDataMap)
        // Content info goes to Conviva under its keys, while the tracker gets the metadata map
        // plus whether a userId is present.
        if (videoAnalytics != null) {
            videoAnalytics?.setContentInfo(contentInfo)
        }
        if (sessionHelper != null) {
            sessionHelper?.updateContentInfo(hasUserId, metaDataMap)
        }
    }

    fun reportUserWaitEnded(videoSource: VideoSource) {
        val contentInfo: MutableMap<String, Any?> = HashMap()
        val metaDataMap: MutableMap<String, Any?> = HashMap()
        fillPropertyMaps(videoSource, contentInfo, metaDataMap)
        if (videoAnalytics != null) {
            // The wait-ended event is reported before the content info is refreshed.
            videoAnalytics!!.reportPlaybackEvent(ConvivaSdkConstants.Events.USER_WAIT_ENDED.toString())
            videoAnalytics!!.setContentInfo(contentInfo)
        }
        if (sessionHelper != null) {
            sessionHelper!!.onUserWaitEnded(metaDataMap)
        }
    }

    private fun reportAdBreakStarted(adBreakParams: Map<String, Any?>) {
        // Only an explicit Boolean true for isPreRoll switches the break to CLIENT_SIDE. A missing
        // value, false or the String "true" keep SERVER_SIDE.
        var adBreakTypeEnum = ConvivaSdkConstants.AdType.SERVER_SIDE
        if (adBreakParams["isPreRoll"] == true) {
            adBreakTypeEnum = ConvivaSdkConstants.AdType.CLIENT_SIDE
        }
        // The break is reported on the video analytics, not the ad analytics, with the ad info
        // built from these params.
        videoAnalytics?.reportAdBreakStarted(ConvivaSdkConstants.AdPlayer.CONTENT, adBreakTypeEnum, buildAdInfoMap(adBreakParams))
    }

    /**
     * Layers values in a fixed order: provider defaults, then the source's content info, then the
     * full stream URL, then the event's ad params. Each later layer overwrites the same key. If
     * any step throws, the error is logged and the partly filled map is still returned.
     */
    private fun buildAdInfoMap(adParams: Map<String, Any?>): MutableMap<String, Any?> {
        // Add Ad Information
        val adInfoMap: MutableMap<String, Any?> = HashMap()
        try {
            val contentInfo: MutableMap<String, Any?> = HashMap()
            val metaDataMap: MutableMap<String, Any?> = HashMap()
            fillPropertyMaps(videoSource, contentInfo, metaDataMap)
            // The provider map sets c3.ad.position to MIDROLL, and the branch below always
            // overwrites it.
            adInfoMap.putAll(buildAdProviderMap())
            adInfoMap.putAll(contentInfo)
            // This replaces the Conviva.streamUrl copied from contentInfo with streamCompleteUrl.
            // A non-null streamUrl ad param can replace it again below.
            adInfoMap["Conviva.streamUrl"] = videoSource.streamCompleteUrl()

            // Map AdPosition depending on the given value
            if (adParams.containsKey("adBreakPosition")) {
                // Only the exact Strings "preroll" and "postroll" change the default. For example,
                // "postroll" gives POSTROLL, while "midroll", "PREROLL" or null all give MIDROLL.
                var adPosition: ConvivaSdkConstants.AdPosition = ConvivaSdkConstants.AdPosition.MIDROLL
                if (adParams["adBreakPosition"] == "preroll") adPosition =
                    ConvivaSdkConstants.AdPosition.PREROLL else if (adParams["adBreakPosition"] == "postroll") adPosition =
                    ConvivaSdkConstants.AdPosition.POSTROLL
                adInfoMap["c3.ad.position"] = adPosition
            } else {
                adInfoMap["c3.ad.position"] = ConvivaSdkConstants.AdPosition.MIDROLL
            }

            // These copies use containsKey, so a key present with a null value still writes null
            // into the ad info.
            if (adParams.containsKey("adDuration")) adInfoMap["Conviva.duration"] =
                adParams["adDuration"]
            if (adParams.containsKey("adId")) adInfoMap["c3.ad.id"] = adParams["adId"]
            if (adParams.containsKey("adTitle")) adInfoMap["Conviva.assetName"] =
                adParams["adTitle"]
            if (adParams.containsKey("adBreakDuration")) {
                adInfoMap["adBreakDuration"] = adParams["adBreakDuration"]
            }
            if (adParams.containsKey("adBreakId")) {
                adInfoMap["adBreakId"] = adParams["adBreakId"]
            }
            if (adParams.containsKey("streamUrl") && adParams["streamUrl"] != null) {
                adInfoMap["Conviva.streamUrl"] = adParams["streamUrl"]
            }

            // Populate null values with "NA"
            adInfoMap["c3.ad.firstAdId"] = adParams["firstAdId"] ?: "NA"
            adInfoMap["c3.ad.firstAdSystem"] = adParams["firstAdSystem"] ?: "NA"
            adInfoMap["c3.ad.creativeId"] = adParams["creativeId"] ?: "NA"
            adInfoMap["c3.ad.firstCreativeId"] = adParams["firstCreativeId"] ?: "NA"
            adInfoMap["c3.ad.isSlate"] = "NA"
        } catch (e: Exception) {
            log(android.util.Log.ERROR, "exception prepareAdInfoMap", e.stackTraceToString())
        }
        return adInfoMap
    }

    private fun reportAdBreakEnded() {
        videoAnalytics?.reportAdBreakEnded()
    }

    private fun reportAdStarted(adParams: Map<String, Any?>) {
        // Each ad start gets a freshly built info map, so it reflects the source metadata at that
        // moment.
        adAnalytics?.reportAdStarted(buildAdInfoMap(adParams))
    }

    private fun reportAdEnded() {
        // adBreakActive is left set here. Only a skip, an ad failure or the end of the break
        // clears it.
        adAnalytics?.reportAdEnded()
    }

    private fun reportAdFailed(adParams: Map<String, Any?>) {
        // When no break is active the failure is dropped, not reported.
        if (adBreakActive) {
            // A missing or non-String errorMessage is reported as an empty message.
            val errorMessage = if (adParams["errorMessage"] != null && adParams["errorMessage"] is String) {
                adParams["errorMessage"] as String
            } else {
                ""
            }
            adAnalytics?.reportAdFailed(errorMessage)

            // Guard the end of this ad to only be reported once
            adBreakActive = false
        }
    }

    private fun buildAdProviderMap(): MutableMap<String, Any?> {
        val adProviderMap: MutableMap<String, Any?> = HashMap()
        // The provider comes from the stored videoSource, not from any event.
        val adProvider = videoSource.ssai().provider
        // A provider equal to SSAI.googleDaiProvider() is replaced by a fixed label, and any other
        // provider value is passed through unchanged.
        adProviderMap["c3.ad.adStitcher"] =
            if (adProvider == SSAI.googleDaiProvider()) "Google DAI" else videoSource
                .ssai()
                .provider
        adProviderMap["c3.ad.technology"] = "ServerSide"
        adProviderMap["c3.ad.system"] = videoSource.ssai().provider
        adProviderMap["c3.ad.position"] = ConvivaSdkConstants.AdPosition.MIDROLL
        adProviderMap["c3.ad.mediaFileApiFramework"] = "NA"
        adProviderMap["Conviva.framework"] = "ExoPlayer"
        adProviderMap["Conviva.frameworkVersion"] = "2.18.1"
        return adProviderMap
    }

    /**
     * Fills the two caller-supplied maps in place and also writes advertiserId into
     * source.metadata, so the caller's VideoSource is changed. If a step throws, it is logged and
     * every later step is skipped, leaving both maps partly filled.
     */
    private fun fillPropertyMaps(
        source: VideoSource,
        contentInfo: MutableMap<String, Any?>,
        metaDataMap: MutableMap<String, Any?>,
    ) {
        try {
            // Set advertiserId
            val viewerId = AnalyticsHub.getInstance().viewerId
            // This runs before the keyMap loop, so the advertiserId entry always exists and
            // reaches content info as clientId.
            source.metadata["advertiserId"] = viewerId

            // Copy known metadata keys, using "NA" where a key is missing
            for (key in keyMap.keys) {
                if (source.metadata.containsKey(key)) {
                    // keyMap[key]!! cannot fail here, because the loop iterates keyMap's own keys.
                    // A metadata key that is present with a null value is copied as null, not as
                    // "NA".
                    contentInfo[keyMap[key]!!] = source.metadata[key]
                    metaDataMap[key] = source.metadata[key]
                } else {
                    contentInfo[keyMap[key]!!] = "NA"
                    metaDataMap[key] = "NA"
                }
            }

            // For Casting send isCast and Cast device Name (session type 3 is a cast session)
            val appSession = AnalyticsHub.getInstance().config().session()
            if (appSession.type() == 3) {
                metaDataMap["isCast"] = true
                contentInfo["isCast"] = true
                metaDataMap["castDevice"] = appSession.device().name
                contentInfo["castDevice"] = appSession.device().name
            } else {
                metaDataMap["isCast"] = false
                contentInfo["isCast"] = false
            }

            // Add ssai asset key and provider for DAI and SSAI
            if (source.ssai().enabled) {
                metaDataMap["ssaiAssetKey"] = source.assetKey()
                metaDataMap["ssaiProvider"] = source.ssai().provider
                contentInfo["ssaiAssetKey"] = source.assetKey()
                contentInfo["ssaiProvider"] = source.ssai().provider
            } else {
                metaDataMap["ssaiAssetKey"] = "NA"
                metaDataMap["ssaiProvider"] = "NA"
                contentInfo["ssaiAssetKey"] = "NA"
                contentInfo["ssaiProvider"] = "NA"
            }

            // Add license Url for drm content
            if (source.drm() != null) {
                metaDataMap["drmLicenseUrl"] = source.drm()!!.licenseUrl()
                contentInfo["drmLicenseUrl"] = source.drm()!!.licenseUrl()
            } else {
                metaDataMap["drmLicenseUrl"] = "NA"
                contentInfo["drmLicenseUrl"] = "NA"
            }

            // Add stream urls
            metaDataMap["streamUrl"] = source.streamUrl()
            contentInfo["Conviva.streamUrl"] = source.streamUrl()
            metaDataMap["streamCompleteUrl"] = source.streamCompleteUrl()
            contentInfo["streamCompleteUrl"] = source.streamCompleteUrl()

            //Add csl session id in content info
            if (source.sessionDetails() != null) {
                // The value can still be null if sessionDetails() returns a different result on
                // the second call.
                metaDataMap["cslSessionId"] = source.sessionDetails()?.sessionId()
                contentInfo["cslSessionId"] = source.sessionDetails()?.sessionId()
            } else {
                metaDataMap["cslSessionId"] = "NA"
                contentInfo["cslSessionId"] = "NA"
            }

            // Add viewerId to meta data
            val id = getViewerId(source.metadata)
            metaDataMap["viewerId"] = id
            contentInfo["Conviva.viewerId"] = id

            // Add daiSDK info
            if (videoSource.ssai().enabled) {
                // daiSdkType is added only when SSAI is enabled and the provider equals
                // SSAI.googleDaiProvider(). Otherwise the key is absent from both maps rather than
                // "NA".
                if (SSAI.googleDaiProvider() == videoSource.ssai().provider) {
                    metaDataMap["daiSdkType"] = videoSource.ssai().sdkType().name
                    contentInfo["daiSdkType"] = videoSource.ssai().sdkType().name
                }
            }

            // Add Network Library info
            val networkLibrary =
                if ("HTTP3" == videoSource.networkProtocol
                ) "Cronet" else "OkHttp3"
            metaDataMap["networkLibrary"] = networkLibrary
            contentInfo["networkLibrary"] = networkLibrary

            // Add playerName
            val playerName = source.playerEngine().name + " Android"
            metaDataMap["playerName"] = playerName
            contentInfo["Conviva.playerName"] = playerName

            // Add app session id and whether the user is logged in
            contentInfo["app_session_id"] =
                AppSession.instance().sessionId()
            metaDataMap["isLoggedIn"] = isLoggedIn(source.metadata)
            // Content info uses the lower-case key isloggedIn, while metadata uses isLoggedIn.
            contentInfo["isloggedIn"] = isLoggedIn(source.metadata)

            // Set is live to be true if content type is "live" and false otherwise
            if (source.metadata.containsKey("contentType")) {
                // Any casing of "live" sets true, and all other Strings set false. A non-String
                // contentType throws here, which skips every later step.
                contentInfo["Conviva.isLive"] =
                    "LIVE".equals(source.metadata["contentType"] as String, ignoreCase = true)
            }

            // Add ExoConfig ID
            metaDataMap["exoPlayerConfigId"] = AnalyticsHub.getInstance().remoteConfig().configId()

            // Send "NA" for params that are not set elsewhere
            contentInfo["c3.cm.brand"] = "NA"
            contentInfo["c3.cm.affiliate"] = "NA"
            contentInfo["c3.cm.genreList"] = "NA"
            contentInfo["tags"] = "NA"
            contentInfo["exoPlayerConfigId"] = AnalyticsHub.getInstance()
                .remoteConfig().configId()

            val propertySet = source.metadata.keys
            // Raw metadata fills in only keys not already set, so the computed values above win
            // over the source's own entries.
            for (strKey in propertySet) {
                if (!metaDataMap.containsKey(strKey)) {
                    metaDataMap[strKey] = source.metadata[strKey]
                }
            }
            // The userId is turned into an Int: for example, "123" gives 123, a missing id gives
            // 0, and a String that is not a number throws. Because this is the last step, the maps
            // are already complete when that happens.
            metaDataMap["userId"] = userIdString(source.metadata).toInt()
        } catch (e: Exception) {
            log(android.util.Log.ERROR, "exception preparePropertiesMap", e.stackTraceToString())
        }
    }

    private fun getViewerId(metaData: Map<String, Any?>): String {
        val id: String
        // The outer test only rules out the String "0", so the inner branch catches an Int 0. For
        // example, "0", 0 and a missing id all fall back to the hub's viewerId, 42 gives "42", and
        // a Long 7 gives "0" through userIdString.
        id = if (hasUserId(metaData) && "0" != metaData["userId"]) {
            val userIdObj = metaData["userId"]
            if (userIdObj is Int && userIdObj == 0) {
                AnalyticsHub.getInstance().viewerId
            } else {
                userIdString(metaData)
            }
        } else {
            AnalyticsHub.getInstance().viewerId
        }
        return id
    }

    companion object {
        // Maps metadata keys to the keys reported in the Conviva content info
        private val keyMap = mapOf(
            "appName" to "c3.cm.channel",
            "appVersion" to "c3.app.version",
            "advertiserId" to "clientId",
            "authorName" to "c3.cm.name",
            "contentId" to "c3.cm.id",
            "contentLabel" to "c3.cm.categoryType",
            "contentName" to "Conviva.assetName",
            "contentType" to "c3.cm.contentType",
            "videoContentType" to "c3.cm.genre",
            "favourite" to "favourite",
            "tourId" to "c3.cm.seasonNumber",
            "tourName" to "c3.cm.seriesName",
            "matchName" to "c3.cm.showTitle",
            "matchId" to "c3.cm.episodeNumber",
            "videoTag" to "videoTag",
            "utm_campaign" to "utmCampaign",
            "utm_content" to "utmContent",
            "utm_medium" to "utmMedium",
            "utm_source" to "utmSource",
            "utm_term" to "utmTerm",
            "abTestUserId" to "abtestUserId",
            "abvariant" to "abvariant",
            "authorId" to "authorId",
            "isCast" to "isCast",
            "castDevice" to "castDevice",
            "commentaryType" to "commentaryType",
            "hashTag" to "hashTag",
            "tags" to "tags",
            "isAutoPlay" to "isAutoPlay",
            "participated" to "participated",
            "sectionTitle" to "sectionTitle",
            "slotPosition" to "slotPosition",
            "sectionPosition" to "sectionPosition",
            "screenName" to "screenName",
            "source" to "source",
            "sportName" to "sportName",
            "tourFormat" to "tourFormat",
            "fcVideoSessionId" to "fcVideoSessionId",
            "fcMediaSessionId" to "fcMediaSessionId",
            "utm_url" to "c3.cm.utmTrackingUrl",
            "adBreakId" to "c3.ad.id",
            "isFreeTrial" to "isFreeTrial",
            "isRTH" to "isRTH",
        )

        private fun hasUserId(metaData: Map<String, Any?>): Boolean {
            // A userId key that is present but null counts as absent.
            return metaData.containsKey("userId") && metaData["userId"] != null
        }

        private fun isLoggedIn(metaData: Map<String, Any?>): Boolean {
            // True when a userId is present and is not the String "0".
            return hasUserId(metaData) && "0" != metaData["userId"]
        }

        private fun userIdString(metaData: Map<String, Any?>): String {
            // Only String and Int values are used. For example, "abc" gives "abc", 15 gives "15",
            // and a Long or a Double gives "0".
            return if (hasUserId(metaData)) {
                if (metaData["userId"] is String) {
                    metaData["userId"] as String
                } else {
                    if (metaData["userId"] is Int) {
                        metaData["userId"].toString()
                    } else {
                        "0"
                    }
                }
            } else {
                "0"
            }
        }

        private fun handleEvent(
            `object`: VideoSessionManager,
            videoPlayer: PlayerView,
            set: VideoEvent,
        ) {
            // Until the first frame has rendered or an ad has been found at start, every event,
            // whatever its name, posts one start check. Posting to the main looper runs the player
            // queries on the main thread, whichever thread delivered the event.
            if (!`object`.firstFrameRendered && !`object`.playingAdAtStart) {
                Handler(Looper.getMainLooper()).post {
                    checkAdBreakStart(
                        videoPlayer,
                        `object`,
                        set
                    )
                }
            }
            when (set.eventName()) {
                "onError" -> {
                    // An error during an active break first fails the ad, which clears the flag,
                    // and then also fails the playback.
                    if (`object`.adBreakActive) {
                        `object`.reportAdFailed(set.params())
                    }
                    `object`.reportPlaybackFailed(set)
                }

                "adBreakStarted" -> {
                    // The flag is set before reporting, so a failure or endSession arriving
                    // afterwards sees the break as open.
                    `object`.adBreakActive = true
                    `object`.reportAdBreakStarted(set.params())
                }

                "adStarted" -> {
                    `object`.reportAdStarted(set.params())

                    // Send default playback events to the ad analytics
                    `object`.reportAdMetric(
                        "Conviva.playback_state",
                        ConvivaSdkConstants.PlayerState.BUFFERING
                    )
                    `object`.reportAdMetric(
                        "Conviva.playback_state",
                        ConvivaSdkConstants.PlayerState.PLAYING
                    )
                    `object`.reportAdMetric("Conviva.playback_bitrate", `object`.actualBitrate)
                }

                "adEnded" -> {
                    `object`.reportAdEnded()
                }

                "adSkipped" -> {
                    // A skip closes the break flag at once, so a later error or endSession does
                    // not report this ad again.
                    `object`.adBreakActive = false
                    `object`.adAnalytics?.reportAdSkipped()
                }

                "adBreakEnded" -> {
                    `object`.adBreakActive = false
                    `object`.reportAdBreakEnded()
                }

                "UrlPrepareStart", "CSAILoaded", "SSAILoaded", "adClicked", "UrlPrepared" ->
                    `object`.sessionHelper?.onEvent(
                        set.eventName(),
                        set.params()
                    )

                "play" -> `object`.reportAdMetric(
                    "Conviva.playback_state",
                    ConvivaSdkConstants.PlayerState.PLAYING
                )

                "pause" -> `object`.reportAdMetric(
                    "Conviva.playback_state",
                    ConvivaSdkConstants.PlayerState.PAUSED
                )

                "buffering_started" -> `object`.reportAdMetric(
                    "Conviva.playback_state",
                    ConvivaSdkConstants.PlayerState.BUFFERING
                )

                "buffering_completed" -> `object`.reportAdMetric(
                    "Conviva.playback_state",
                    ConvivaSdkConstants.PlayerState.PLAYING
                )

                "httpLoadError" -> {
                    `object`.sessionHelper?.onHttpLoadError(set.params())
                    // The tracker always receives the params. Conviva gets a warning only when
                    // errorCode is a String, so a numeric code is not sent there.
                    if (set.params()["errorCode"] != null && set.params()["errorCode"] is String) `object`
                        .videoAnalytics?.reportPlaybackError(
                            set.params()["errorCode"] as String,
                            ConvivaSdkConstants.ErrorSeverity.WARNING
                        )
                }

                "onTrackSelected" -> try {
                    // Only events whose trackGroupType equals the Int 2 are handled. A Long 2 or
                    // the String "2" do not match.
                    if (set.params()["trackGroupType"] == 2) {
                        // Each cast throws when a value is missing or has another type. The catch
                        // below then prints the error, and the stored bitrates stay as they were.
                        val newBitrate = set.params()["actualBitrate"] as Int
                        val newMaxBitrate = set.params()["maxBitrate"] as Int
                        val selectedTrack = set
                            .params()["selectedVideoTrack"] as MutableMap<*, *>
                        val newSelectedBitrate = selectedTrack["bitrate"] as Int
                        // A change in any one of the three values triggers a report. For example,
                        // stored 0/0/0 against actual 1500000, max 3000000 and selected 1500000
                        // stores and reports all three, while an identical repeat reports nothing.
                        if (`object`.actualBitrate != newBitrate || `object`.maxBitrate != newMaxBitrate || `object`.selectedBitrate != newSelectedBitrate) {
                            `object`.actualBitrate = newBitrate
                            `object`.maxBitrate = newMaxBitrate
                            `object`.selectedBitrate = newSelectedBitrate
                            val bitrateMap: MutableMap<String, Any?> = HashMap()
                            bitrateMap["maxBitrate"] = `object`.maxBitrate
                            bitrateMap["actualBitrate"] = newBitrate
                            bitrateMap["selectedBitRate"] = `object`.selectedBitrate
                            if (`object`.sessionHelper != null) {
                                // The map goes through a call on the VideoSessionTracker type, not
                                // through the instance. It is made only while this manager still
                                // holds a tracker.
                                VideoSessionTracker.onBitrateChanged(bitrateMap)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                "onFirstFrameRendered" -> {
                    `object`.firstFrameRendered = true
                }
                "liveStreamAdLoadError" -> {
                    `object`.sessionHelper?.onLiveStreamAdLoadError(set.params())
                    // Handled the same way as httpLoadError: the tracker always gets the params,
                    // and Conviva gets a warning only for a String errorCode.
                    if (set.params()["errorCode"] != null && set.params()["errorCode"] is String) `object`
                        .videoAnalytics?.reportPlaybackError(
                            set.params()["errorCode"] as String,
                            ConvivaSdkConstants.ErrorSeverity.WARNING
                        )
                }

                "bandwidthReport" -> if (set.params()["actualBitrate"] != null && set
                        .params()["actualBitrate"] is Int
                ) {
                    // Only an Int value updates the stored bitrate. Unlike onTrackSelected, every
                    // such report is forwarded, even when the value has not changed.
                    `object`.actualBitrate = set.params()["actualBitrate"] as Int
                    `object`.reportAdMetric("Conviva.playback_bitrate", `object`.actualBitrate)
                }
                "end" -> {
                    // STOPPED is sent before endSession, because endSession nulls the ad analytics
                    // that reportAdMetric uses.
                    `object`.reportAdMetric(
                        "Conviva.playback_state",
                        ConvivaSdkConstants.PlayerState.STOPPED
                    )
                    `object`.endSession(`object`.videoSource)
                }
            }
        }

        private fun checkAdBreakStart(
            videoPlayer: PlayerView,
            manager: VideoSessionManager,
            set: VideoEvent,
        ) {
            val isPlayingAd = (videoPlayer.sessionData as? ExoPlayer)?.isPlayingAd()
            val currentAdIndexInAdGroup = (videoPlayer.sessionData as? ExoPlayer)?.getCurrentAdIndexInAdGroup()
            // True only when a player object exists, it is playing an ad, that ad is at index 0 of
            // its group, and the source's ad tag URL is not empty.
            val isDefaultAdTagUrl: Boolean =
                videoPlayer.sessionData?.let {
                    (videoPlayer.sessionData as ExoPlayer).isPlayingAd() &&
                            (videoPlayer.sessionData as ExoPlayer).getCurrentAdIndexInAdGroup() == 0 &&
                            manager.videoSource.adTagInfo().adTagUrl().isNotEmpty()
                } ?: false
            if (isDefaultAdTagUrl) {
                // Setting playingAdAtStart first stops handleEvent from posting further checks.
                // The break is then reported with the params of whichever event triggered this
                // check.
                manager.playingAdAtStart = true
                manager.adBreakActive = true
                manager.reportAdBreakStarted(set.params())
            }
        }

        private fun log(priority: Int, tag: String, msg: String) {
            // Every message goes out under the one tag "VideoSessionManager", with the caller's
            // tag moved to the front of the text.
            AnalyticsHub.getInstance().logger().log(priority, "VideoSessionManager", "$tag $msg")
        }
    }
}
