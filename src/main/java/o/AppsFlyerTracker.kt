/*
 * Receives attribution maps from the tab source's APPSFLYER event stream and turns them into
 * analytics events, install-source records and deep-link routing. startListening is the entry
 * point. Maps carrying data_type go through handleDeepLink and trackCampaignData. Other maps go
 * through handleDeepLink, the postback, attribution and install-source steps, in that order.
 * handleDeepLink replaces appsFlyerData and pushes it to appFeature, so the steps after it read
 * the newest map. launchEventSent is shared state that decides whether postback and attribution
 * events carry time_since_launch.
 */
package o

import com.app.dream11.dream11.UTMParams
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents
import fonts.FeatureFactory.AppFeature
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import o.DeepLinkHandler as DeepLinkingFeature
import shared.AppsFlyerDeepLinkStore
import shared.LoginFeature
import kotlin.text.Regex

class AppsFlyerTracker(
        val appFeature: AppFeature,
        private val loginFeature: LoginFeature,
        val deepLinkingFeature: DeepLinkingFeature) {

    /**
     * Stays false until the first map without data_type has been handled; while it is false,
     * postback and attribution events include time_since_launch.
     */
    private var launchEventSent: Boolean = false
    /**
     * Returned by the getters for any missing field, so sendInstallSource gets strings rather than
     * nulls.
     */
    private val defaultValue = ""
    private val deepLinkParser: DeepLinkParser = DeepLinkParser()

    /**
     * Fetched once on first use; it is first read while appsFlyerData is initialised, which is
     * declared after it.
     */
    private val tab by lazy { appFeature.tabSource() }

    /**
     * Starts from an empty map and is replaced on every handleDeepLink call; only this class can
     * reassign it.
     */
    var appsFlyerData = AppsFlyerData(HashMap<String, String>(),
            tab.getServiceId(EventTracker.APPSFLYER),
            tab.getChannelName(EventTracker.APPSFLYER))
        private set

    init {
        // Gives appFeature the empty data so it holds a value before any map arrives.
        appFeature.setAppsFlyerData(appsFlyerData)
    }

    fun startListening() {
        tab.subscribeEvents<Map<String, String>>(EventTracker.APPSFLYER).subscribeOn(Schedulers.io()).subscribe {
            // Only the presence of data_type is checked; its value is never read.
            if (it.containsKey("data_type")) {
                // Before onboarding is done, only ad sets containing "alneren/offers" are routed
                // as deep links; campaign data is tracked either way.
                if (appFeature.isOnboardingDone()) {
                    handleDeepLink(it)
                } else if (it["af_adset"] != null && it["af_adset"]!!.contains("alneren/offers")) {
                    handleDeepLink(it)
                }
                trackCampaignData(it)
            } else {
                // Order matters: handleDeepLink refreshes appsFlyerData before the later steps
                // read it, and launchEventSent is set last so the first such map still gets
                // time_since_launch.
                handleDeepLink(it)
                sendPostbackEvent(it, tab.getStartTime(EventTracker.APPSFLYER))
                trackAttribution(tab.getStartTime(EventTracker.APPSFLYER))
                markLaunchEvent()
                launchEventSent = true
            }
        }
    }

    private fun trackCampaignData(installData: Map<String, String>) {
        var data = installData
        // Without a media source the attribution parameters are read from the link itself
        if (!data.containsKey("pid") && !data.containsKey("media_source")) {
            // The link's query parameters replace the whole map, so keys outside the link are
            // dropped from here on.
            data = UrlUtils.getQueryParams(data["link"])
        }
        // pid wins over media_source; e.g. {pid=a, media_source=b, c=x} sends source a and
        // campaign x, and absent keys become empty strings in sendCampaignEvent.
        sendCampaignEvent(if (data.containsKey("pid")) data["pid"] else data["media_source"],
                data["af_adset"], data["c"], data["af_ad"], data["af_siteid"])
    }

    private fun sendPostbackEvent(installData: Map<String, String>, appsFlyerTime: Long) {
        try {
            val event = NewEvents("Appsflyer Postback Call", EventCategory.`$UNKNOWN`)
                    .addProperty("User Registered", UserState().isLoggedIn())
                    .addProperty("metaData", HashMap(appsFlyerData.metaData))

            for ((key, value) in installData) {
                event.addProperty(key, value)
            }

            if (!launchEventSent) {
                // e.g. a start time of 1000 and a current time of 4500 gives 3500.
                val timeSinceLaunch = System.currentTimeMillis() - appsFlyerTime
                event.addProperty("time_since_launch", timeSinceLaunch)
            }
            // The postback goes only to IN_HOUSE, unlike the attribution and install-source
            // events, which go to every EventTracker value.
            deepLinkingFeature.trackEvent(event, EventTracker.IN_HOUSE)
        } catch (e: Exception) {
            // Failures while building or tracking are printed and not rethrown.
            e.printStackTrace()
        }

    }

    private fun trackAttribution(appsFlyerTime: Long) {
        // Needs a media value in the current data; markInstalled(true) at the end makes later
        // calls skip the event while the installed flag stays set.
        if (appsFlyerData.hasMedia() && !appFeature.isInstalled()) {
            val event = NewEvents("AppsFlyer Attribution Data Received", EventCategory.`$UNKNOWN`)
                    .addProperty("User Registered", UserState().isLoggedIn())
                    .addProperty("metaData", HashMap(appsFlyerData.metaData))

            if (!launchEventSent) {
                val timeSinceLaunch = System.currentTimeMillis() - appsFlyerTime
                event.addProperty("time_since_launch", timeSinceLaunch)
            }
            deepLinkingFeature.trackEvent(event, *EventTracker.values())
            appFeature.markInstalled(true)
        }
    }

    private fun markLaunchEvent() {
        try {

            // The install source is sent only once appsFlyerData reports ready; each missing field
            // is sent as an empty string.
            if (appsFlyerData.isReady()) {
                sendInstallSource(getMediaSource(), getAdSet(),
                        getCampaign(), getAd(), getInstallTime(), false)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * markLaunchEvent, the only caller here, passes isFromApi as false.
     */
    private fun sendInstallSource(source: String,
                                  medium: String,
                                  campaign: String,
                                  content: String,
                                  installTime: String,
                                  isFromApi: Boolean) {
        TaskRunner.execute {
            val event = NewEvents("AppInstallSource", EventCategory.`$UNKNOWN`)
                    .addProperty("install_source", source)
                    .addProperty("install_medium", medium)
                    .addProperty("install_campaign", campaign)
                    .addProperty("install_content", content)
                    .addProperty("installTime", installTime)
                    .addProperty("api", isFromApi)
                    .addProperty("AppsFlyerID", appsFlyerData.appsFlyerId)
            deepLinkingFeature.trackEvent(event, *EventTracker.values())
        }
    }

    private fun sendCampaignEvent(
            source: String?,
            medium: String?,
            campaign: String?,
            content: String?,
            term: String?) {
        TaskRunner.execute {
            // Null parameters become empty strings, so each wrapper gets a non-null value.
            deepLinkingFeature.trackEvent(TrackingEvent(
                    campaignParam = CampaignParam(campaign ?: ""),
                    contentName = ContentName(content ?: ""),
                    mediumName = MediumName(medium ?: ""),
                    sourceName = SourceName(source ?: ""),
                    termName = TermName(term ?: "")))
        }
    }

    private fun handleDeepLink(appsFlyerConversionData: Map<String, String>) {
        appsFlyerData = AppsFlyerData(appsFlyerConversionData,
                tab.getServiceId(EventTracker.APPSFLYER),
                tab.getChannelName(EventTracker.APPSFLYER))

        appFeature.setAppsFlyerData(appsFlyerData)

        val link = DeepLinkParser.getDeepLinkUrlFromAppsFlyer(appsFlyerConversionData)

        // The first branch only stores UTM parameters for later use; the second branch resolves
        // the site and routes the link now.
        if (!isLoggedInFlag()
                && (!deepLinkParser.isValid(link)
                || isLoggedIn())
        ) {

            if (link.isNotEmpty()) {
                appFeature.deepLinkStore().utmParams = buildUtm(link, appFeature.getUtmSiteId())
            }

        } else {
            // The site lookup uses the ad set, not the extracted link.
            handleDeepLinkEvent(appsFlyerData.adSet)

            // The link is routed with silent set to true.
            trackDeepLinkEvent(DeepLinkEvent(link, true))

            // af_adset takes priority over af_dp; when neither key exists, the store keeps its
            // previous URI.
            if (appsFlyerConversionData.containsKey("af_adset")) {
                AppsFlyerDeepLinkStore.uri = appsFlyerConversionData["af_adset"].toString()
            } else if (appsFlyerConversionData.containsKey("af_dp")) {
                AppsFlyerDeepLinkStore.uri = appsFlyerConversionData["af_dp"].toString()
            }
        }
    }

    fun buildUtm(link: String, siteId: String): UTMParams {
        return UTMParams(link, null, siteId, appsFlyerData)
    }

    private fun trackDeepLinkEvent(deepLinkEvent: DeepLinkEvent) {
        deepLinkingFeature.handleDeeplink(deepLinkEvent.link, deepLinkEvent.silent)
    }

    private fun handleDeepLinkEvent(deepLink: String?) {

        if (deepLink != null) {
            try {
                // Lowercasing applies only to the support check; the game id is cut from the
                // original string, and the "gameid_" search is case-sensitive.
                if (deepLinkParser.isSupported(deepLink.lowercase(Locale.getDefault()))) {
                    getGameIdFromLink(deepLink)
                            .subscribeOn(Schedulers.io())
                            .flatMap { getDeepLinkGame(it) }
                            .doOnNext {
                                // Each resolved site id is handed to appFeature.
                                appFeature.setSiteIdFromLink(it)
                            }
                            .subscribe()

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    private fun getDeepLinkGame(
            gameId: Optional<String>): Observable<String> {

        // A link without a game id falls back to the default site id.
        if (gameId.isEmpty()) {
            return Observable.just(getDefaultSiteId())
        }

        return loadGameById(gameId.get())
                .doOnNext {
                    // When no game matches the id, the id is still stored on appFeature and the
                    // default site id is used; otherwise the game's wls id is used.
                    if (it.isEmpty()) {
                        appFeature.setGameId(gameId.get())
                    }
                }.map {
                    if (it.isEmpty()) {
                        getDefaultSiteId()
                    } else {
                        it.get().getWlsId()
                    }
                }
    }

    private fun loadGameById(id: String): Observable<Optional<GameConfig>> {
        // The game lookup runs when this method is called, not on subscription, because just()
        // takes an already computed value.
        return Observable.just(Optional(
                deepLinkingFeature.getGameByGameId(id)))
    }

    private fun getMediaSource(): String {
        return appsFlyerData.media ?: defaultValue
    }

    private fun getAdSet(): String {
        return appsFlyerData.adSet ?: defaultValue
    }

    private fun getCampaign(): String {
        return appsFlyerData.getCampaign() ?: defaultValue
    }

    private fun getAd(): String {
        // Uses UrlUtils.isEmpty instead of a plain null check, so any ad value it treats as empty
        // falls back too.
        return if (!UrlUtils.isEmpty(appsFlyerData.ad))
            appsFlyerData.ad!!
        else defaultValue
    }

    fun getInstallTime(): String {
        return appsFlyerData.installTime ?: defaultValue
    }

    // Falls back to "1" when no usable site id is configured
    private fun getDefaultSiteId(): String {
        if (appFeature.siteId != null) {
            val siteId: String = appFeature.siteId
            // e.g. a siteId of "0" (any case) or "" returns "1"; "7" returns "7".
            if (siteId.isNotEmpty() && !"0".equals(appFeature.siteId, true)) {
                return appFeature.siteId
            }
        }
        return "1"
    }

    fun isLoggedIn(): Boolean {
        return loginFeature.isUserLoggedIn()
    }

    companion object {

        // The game id is the last "_"-separated part after "gameid_" in the link
        private fun getGameIdFromLink(link: String): Observable<Optional<String>> {
            // e.g. "promo_gameid_42" becomes "gameid_42", splits into ["gameid", "42"] and yields
            // "42"; "gameid_42_x" yields "x".
            if (link.indexOf("gameid_") >= 0) {
                val gameId = Regex("_").split(link.substring(link.indexOf("gameid_"))).toTypedArray()
                return Observable.just(Optional(gameId[gameId.size - 1]))
            }
            return Observable.just(Optional(null as String?))
        }

        private fun isLoggedInFlag(): Boolean {
            return true
        }
    }
}
