package o

import com.app.dream11.dream11.UTMParams
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents
import io.reactivex.Observable

// What o.AppsFlyerTracker is built with and talks to, written from its calls (no file implements them yet).

/** The app feature as the attribution tracker reads and updates it. */
interface AppFeature {
    /** The attribution source per tracker: its id, its channel, its conversion data and the time it started. */
    interface TabSource {
        fun tabSourceOne(tracker: EventTracker): String?
        fun tabSourceTwo(tracker: EventTracker): String?
        fun conversionData(tracker: EventTracker): Observable<Map<String, String>>
        fun appsFlyerTime(tracker: EventTracker): Long
    }

    val siteId: String

    fun tabSource(): TabSource
    fun setAppsFlyerData(data: AppsFlyerData)
    fun isOnboardingDone(): Boolean
    fun isInstalled(): Boolean
    fun markInstalled(installed: Boolean)
    fun deepLinkStore(): DeepLinkStore
    fun getUtmSiteId(): String
    fun setSiteIdFromLink(siteId: String)
    fun setGameId(gameId: String)
}

/** Whether a user is signed in, as the attribution tracker asks it. */
interface LoginFeature {
    fun isUserLoggedIn(): Boolean
}

/** The deep-linking feature: tracks the attribution events and deep links and knows the games by id. */
interface DeepLinkingFeature {
    fun trackEvent(event: NewEvents, vararg trackers: EventTracker)
    fun trackEvent(event: TrackingEvent)
    fun trackDeepLink(event: DeepLinkEvent)
    fun getGameByGameId(gameId: String): GameConfig?
}

/** A deep link the app was opened with, and whether it came from the attribution data. */
class DeepLinkEvent(val link: String, val fromAttribution: Boolean)

/** The campaign parameters of an install, as one event. */
class CampaignParam(val value: String)
class ContentName(val value: String)
class MediumName(val value: String)
class SourceName(val value: String)
class TermName(val value: String)

class TrackingEvent(
    val campaignParam: CampaignParam,
    val contentName: ContentName,
    val mediumName: MediumName,
    val sourceName: SourceName,
    val termName: TermName
)

/** Holds the deep link the app is to open: the campaign link set on it, and the last deep-link value set. */
class DeepLinkStore {
    private var link: UTMParams? = null

    fun setLink(link: UTMParams) {
        this.link = link
    }

    companion object {
        @Volatile
        private var value: String? = null

        @JvmStatic
        fun setValue(value: String) {
            this.value = value
        }
    }
}

/** A value that may be absent. */
class Optional<T>(private val value: T?) {
    fun isEmpty(): Boolean = value == null

    fun get(): T = value ?: throw NoSuchElementException("No value present")
}

/** Whether the app's user is signed in (the app state's isUserLoggedIn). */
class UserState {
    fun isLoggedIn(): Boolean = common.AppStateManagerProvider.getInstance().getAppStateManager().isUserLoggedIn()
}
