package o

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.NewEvents
import common.EventServicesManager
import com.appsflyer.share.LinkGenerator
import com.appsflyer.share.ShareInviteHelper
import common.SourceProvider
import io.reactivex.Observable

/**
 * The app's analytics: routes each event to the trackers that the client config names, and holds the user's identity
 * and segment. Starting it fetches that config and sets up the trackers.
 */
interface AnalyticsService : EventServicesManager {
    val appsFlyerId: String?
    val deepLink: String
    val isInitialized: Boolean

    fun getServiceId(tracker: EventTracker): String?
    fun getChannelName(tracker: EventTracker): String?
    fun trackScreen(eventType: EventTracker, screenName: String?)
    fun trackEvent(eventType: EventTracker, events: NewEvents)
    fun <T> subscribeEvents(tracker: EventTracker): Observable<T>
    fun onAuthResponse(response: AuthResponse?)
    fun clearServices()
    fun getIdentity(): UserIdentity?
    fun setIdentity(identity: UserIdentity?)
    fun initializeServices()
    fun createSignupObservable(s: String?): Observable<String>
    fun setSegment(s: String?)
    fun invalidateCleverTap()
    fun getStartTime(tracker: EventTracker): Long
    fun pushProfile(value: String?)
    fun init()
    fun flushFirebase()
    fun initCleverTap()
    fun getSegment(defaultValue: Int): Double
    fun refreshInit(z: Boolean)

    override fun start() {
        init()
        initializeServices()
    }

    /** The invite link of AppsFlyer's SDK that carries the user's referral code (the deep link's "referralCode"). */
    override fun getReferralSource(referralCode: String): SourceProvider? = object : SourceProvider {
        override fun fetch(success: (String) -> Unit, error: (Throwable) -> Unit) {
            val context = DreamApplication.getInstance()
            ShareInviteHelper.generateInviteUrl(context).addParameter("referralCode", referralCode)
                .generateLink(context, object : LinkGenerator.ResponseListener {
                    override fun onResponse(link: String) = success(link)

                    override fun onResponseError(message: String) = error(IllegalStateException(message))
                })
        }
    }
}
