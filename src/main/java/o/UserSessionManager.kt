/*
 * Handles the signed-in user's session: it reads stored tokens and device details, refreshes the
 * access token over HTTP with configurable retries, logs out on the server and wipes local state,
 * and loads user properties to persist and report them. Tokens live in database.storage under
 * fixed keys; saveAccessToken writes the refreshed one there, performLogout clears the storage,
 * and the token getters read it back. Logout and property loading go through the GraphQL service
 * and deliver on the main thread. Events are reported through trackEvent, track, Analytics and the
 * event services.
 */
package o

import android.content.Context
import com.app.dream11.core.service.graphql.api.FetchUserLangQuery
import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.core.service.graphql.api.profile.UserPropertiesQuery
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.messagepool.NotifyType
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.AuthResponse
import com.app.dream11.model.BaseCampaignRequest
import com.app.dream11.model.EventCategory
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.LogoutRequest
import com.app.dream11.model.NewEvents
import com.app.dream11.model.TokenRequest
import com.app.dream11.utils.Strings
import common.RNEvent
import common.ReactEventEmitter
import common.ServiceProvider
import fonts.runBlock
import shared.D11LocaleManager as LocaleManager
import java.io.Serializable
import org.json.JSONObject
import okhttp3.ResponseBody
import io.reactivex.Observable

/**
 * Manages user authentication, session persistence, and profile retrieval.
 */
class UserSessionManager(
    dataProvider: IAppDataProvider,
    serviceProvider: ServiceProvider,
    private val messagePool: MessagePool<PoolMessage>
) : Feature(dataProvider, serviceProvider) {

    /**
     * The three lazy fields are not read from their providers until first use, while httpClient is
     * read as soon as the manager is built.
     */
    private val device by lazy { dataProvider.device }
    private val eventServices by lazy { serviceProvider.eventServices }
    private val appService by lazy { serviceProvider.appService }
    private val httpClient = serviceProvider.httpClient

    // Token Access

    fun getAccessToken(): String =
        database.storage.getString("access_token")

    /**
     * Reads the same key as getAccessToken, so both return the same stored value.
     */
    fun getStoredAccessToken(): String =
        database.storage.getString("access_token")

    fun getStoredRefreshToken(): String =
        database.storage.getString("refresh_token")

    // Retry Config

    fun getRetryCountOrDefault(): Int = device.retryCountOrDefault

    // Device Info
    fun getDeviceModel(): String = device.deviceModel
    fun getImei(): String = device.imei
    fun getDeviceId(): String = device.deviceId
    fun getMacAddress(): String = device.macAddress
    /**
     * orEmpty turns a missing value into an empty string, so callers never receive null here or on
     * the next line.
     */
    fun getAppsFlyerId(): String = dataProvider.eventData.appsFlyerData.appsFlyerId.orEmpty()
    fun getAppsFlyerChannelName(): String = dataProvider.eventData.appsFlyerData.channelName.orEmpty()

    // LOGIN
    fun refreshAccessToken(): String? {
        // An empty stored access token means there is no session to refresh, and the method
        // returns null without any network call.
        val cachedToken = database.storage.getString("access_token")

        if (cachedToken.isNotEmpty()) {
            val refreshToken = database.storage.getString("refresh_token")
            // The request carries device and event data, plus the stored refresh token set on the
            // next line.
            val createdTokenRequest = TokenRequest(dataProvider.device, dataProvider.eventData)
            createdTokenRequest.setRefreshToken(refreshToken)
            // Returned unchanged when no refresh result has been stored
            var token: String? = "500"
            val httpInterface  = httpClient.getApi()

            // Both retry settings are read from appService; the count is a Long narrowed to Int
            // before it is handed to RetryWithDelay.
            val retryCount = appService.getLong("refresh_token_retry_count").toInt()
            val intervalMs = appService.getLong("refresh_token_retry_interval")

            // shouldSendRetryEvent
            val shouldSendRetryEvent = appService.getBoolean("should_send_retry_event")

            // With no scheduler set, fromCallable runs the request on the calling thread when
            // subscribe is called, so the first attempt has already assigned token by the time the
            // return below runs.
            Observable.fromCallable {
                val response = httpInterface.updateToken(createdTokenRequest).execute()
                // Server errors throw so that the retry policy runs again
                token = if (response.isSuccessful && response.body() != null) {
                    // A successful response with a body yields the saved token; if the body holds
                    // no "accessToken" key, JSONObject throws JSONException, which is not an
                    // IllegalStateException and is tracked below.
                    response.body()?.let { saveAccessToken(it) } ?: ""
                } else if (response.code() >= 500) {
                    // Only status codes of 500 and above throw; for example, 503 throws and is
                    // retried, while 401, or a success with no body, sets token to null.
                    throw IllegalStateException("retry")
                } else null
            }.retryWhen(RetryWithDelay(retryCount, intervalMs))
                .doOnError {
                    // IllegalStateException is the retry marker thrown above, so only other
                    // failures are reported as RefreshTokenException.
                    if (it !is IllegalStateException) {
                        if (shouldSendRetryEvent) {
                            runBlock {
                                trackEvent(NewEvents("RefreshTokenException").apply {
                                    addProperty("exception", it.message)
                                })
                            }
                        }
                    }
                }
                .subscribe({}, {
                    // Reached when the stream ends in an error, such as when every retry has
                    // failed; it is reported only if the config flag allows it.
                    if (shouldSendRetryEvent) {
                        trackEvent(NewEvents("RefreshTokenMaxOut"), EventTracker.IN_HOUSE)
                    }
                })

            // Returns the saved token, null for a rejected refresh, or the initial value if no
            // attempt assigned token.
            return token
        } else return null
    }

    private fun saveAccessToken(responseBody: ResponseBody): String {
        // The body is read once by string(), so it must not be consumed anywhere else before this
        // call.
        val accessToken = JSONObject(responseBody.string()).getString("accessToken")
        database.storage.putString("access_token", accessToken)
        return accessToken
    }

    fun logOutUser(): Observable<Boolean> {
        // The logout event is tracked before the server call, so it is recorded even if that call
        // fails.
        trackLogoutEvent("manual")
        val createdTokenRequest = LogoutRequest(
            deviceProvider = device,
            eventDataProvider = dataProvider.eventData
        )
        // The active game config supplies the slug that the logout request needs before it can be
        // sent to the GraphQL service.
        return getActiveGameConfigs().flatMap {
            createdTokenRequest.setWlsSlug(it.wlsSlug)
            serviceProvider.graphQl().logoutFromAllDevices(createdTokenRequest)
        }.doOnNext {
            // Local logout runs on success and again on error, so the device is cleared either
            // way; the error still reaches the subscriber, because doOnError does not swallow it.
            performLogout()
        }.doOnError {
            performLogout()
        }.map { true }.observeOn(MainThreadScheduler.mainThread())
    }

    fun trackLogoutEvent(action: String) {
        val v1Map: MutableMap<String, String> = HashMap()
        v1Map.put("action", action)
        track("Log Out", v1Map)
    }

    fun performLogout() {
        // The logout is tracked before storage is cleared, while the session data it may use still
        // exists.
        eventServices.trackLogout()
        SessionCache.clear()
        // Posting LOG_OUT lets listeners on the message pool react before the stored data and
        // caches are wiped.
        messagePool.post(PoolMessage(NotifyType.LOG_OUT))
        database.storage.clear()
        val applicationContext: Context = DreamApplication.getContextObject()
        CacheCleaner.clearCache(applicationContext)
        // The React side is notified last, after all native state has been cleared.
        ReactEventEmitter.emit(
            DreamApplication.getInstance().getReactContext(),
            "ON_APP_LOGOUT",
            RNEvent.Params.Data(), true,
        )
    }

    private fun fetchUserProperties() {
        // Does nothing unless the user is logged in; on failure the event services are marked as
        // logged out.
        if (isUserLoggedIn())
            serviceProvider.graphQl().getUserProperties()
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(
                    {
                        // The current and stored user ids are read when the result arrives, not
                        // when the request was sent.
                        val userId = database.storage.getUserId()
                        val previousId = database.storage.getStoredUserId()
                        saveUserSession(userId, previousId, buildUserProperties(it))
                    },
                    { eventServices.setIsUserLoggedIn(false) }
                )
    }

    fun fetchUserPropertiesIfMissing() {
        // Loads properties only when the event services do not report a logged-in user;
        // fetchUserProperties still applies its own login check.
        if (!eventServices.isUserLoggedIn()) {
            fetchUserProperties()
        }
    }

    fun saveUserSession(userId: String, previousUserId: String, properties: Map<String, Serializable?>?) {
        properties?.let { props ->
            if (props.containsKey("currentAccountBalance")) {
                // The balance is stored as text; a key that is present with a null value, which
                // buildUserProperties can produce, is stored as the string "null".
                database.storage.putString(
                    "user_current_balance",
                    props["currentAccountBalance"].toString()
                )
            }
        }
        // The same session event is both saved in the event services and sent to Analytics.
        eventServices.save(UserSessionEvent(getUserId(), userId, properties))
        Analytics.track(UserSessionEvent(getUserId(), userId, properties))
    }

    fun getMe(): Observable<MeQuery.Data> {
        val observable = serviceProvider.graphQl().getMe()
        return observable
    }

    fun onUserLang(userLang: FetchUserLangQuery.Data) {
        // Localisation is switched on or off on every call, even when the response carries no
        // preferred language.
        LocaleManager.getInstance().setLocalisationEnabled(isLocalisationEnabled())
        val userLangPref = userLang.userLangPref
        val preferredLang = userLangPref?.preferredLang
        // The preferred language changes only when the preference exists, names a language and
        // reports success.
        if (userLangPref != null && null != preferredLang && userLangPref.success) {
            LocaleManager.getInstance().setPreferredLanguage(preferredLang)
        }
    }

    fun getUserLang(): Observable<FetchUserLangQuery.Data> =
        serviceProvider.graphQl().getUserLang()

    // USER PROPS
    fun setMobileVerified(isVerified: Boolean) {
        database.storage.putBoolean("is_mobile_number_phone_verified", isVerified)
    }



    fun checkLogoutState() {
        // Logout is forced only when the stored token passes the isInvalidUrl check but the stored
        // user id fails it.
        val isTokenInvalid = database.storage.getStoredAccessTokenCheck().isInvalidUrl()
        val isUserIdInvalid = getStoredUserId().isInvalidUrl()
        if (!isTokenInvalid && isUserIdInvalid) {
            performLogout()
        }
    }

    fun saveAuthResponse(response: AuthResponse) {
        eventServices.saveAuth(response)
    }

    /**
     * Reads the user id through the device's userKey storage rather than through database.storage.
     */
    fun getStoredUserId(): String = device.userKey.storage.getUserId()


    fun sendContactUsEvent(contactUsReason: String?) {
        // The callable returns 1 because RxJava's fromCallable does not accept a null result; the
        // value itself is ignored.
        Observable.fromCallable {
            val event = NewEvents("ContactUsTapped", EventCategory.LOGIN)
            event.addProperty("contactUsReason", contactUsReason)
            trackEventInBackground(event)
            1
        }.subscribe()
    }

    fun trackEventInBackground(newEvents: NewEvents) {
            runBlock {trackEvent(newEvents)  }
    }

    fun observeDeviceUpdates() {
        // Each emitted device id state is forwarded to the event services as its string form.
        device.observeDeviceId()
            .subscribe { state ->
                eventServices.trackDevice(state.toString())
            }
    }

     fun getContactLink(): String {
        return serviceProvider.appService.getString("mobile_verify_bottomsheet_contact_link")
    }

    fun getRegistrationFlowObservable(): Observable<String> {
        return serviceProvider.configService.observe()
    }


    fun isMobileOnlyRegistration() : Boolean {
        return serviceProvider.configService.configs.getBoolean("mobileOnlyRegistrationAndroid", "mobile_number_only")
    }

    fun getMobileFlowLabel() = if(isMobileOnlyRegistration()) "mobile only flow" else ""

    fun clearLocalData() {
        serviceProvider.eventServices.clearAll()
    }

    companion object {
        /**
         * Builds a map with all 23 keys every time; when userProperties is null, each value is
         * null but its key is still present.
         */
        private fun buildUserProperties(meData: UserPropertiesQuery.Data): Map<String, Serializable?> {
            return mapOf(
                "currentAccountBalance" to meData.me.userProperties?.currentAccountBalance,
                "currentCashBonusBalance" to meData.me.userProperties?.currentCashBonusBalance,
                "currentDepositBalance" to meData.me.userProperties?.currentDepositBalance,
                "currentWinningsBalance" to meData.me.userProperties?.currentWinningsBalance,
                "userId" to meData.me.userProperties?.userId,
                "userSegment" to meData.me.userProperties?.userSegment,
                "regFromWlsId" to meData.me.userProperties?.regFromWlsId,
                "commEmailId" to meData.me.userProperties?.commEmailId,
                "email" to meData.me.userProperties?.email,
                "phone" to meData.me.userProperties?.phone,
                "dateOfBirth" to meData.me.userProperties?.dateOfBirth,
                "state" to meData.me.userProperties?.state,
                "teamName" to meData.me.userProperties?.teamName,
                "refId" to meData.me.userProperties?.refId,
                "country" to meData.me.userProperties?.country,
                "familyId" to meData.me.userProperties?.familyId,
                "allowSmsNotification" to meData.me.userProperties?.allowSmsNotification,
                "fpvScore" to meData.me.userProperties?.fpvScore,
                "isCommEmailVerified" to meData.me.userProperties?.isCommEmailVerified,
                "isMobileVerified" to meData.me.userProperties?.isMobileVerified,
                "registrationSource" to meData.me.userProperties?.registrationSource,
                "utmFullString" to meData.me.userProperties?.utmFullString,
                "firstName" to meData.me.userProperties?.firstName
            )
        }
    }

    fun buildCampaignParams(isFirstSession: Boolean, isFromLogin: Boolean): HashMap<String, Serializable> {
        // The UTM and app-info builders both come from one campaign request built with the same
        // device, event data and login flag.
        val campaignRequest = BaseCampaignRequest(device, dataProvider.eventData, isFromLogin)
        val utmParams = campaignRequest.getUtmParamsBuilder()
        val appInfo = campaignRequest.getAppInfoBuilder()

        // Missing values become empty strings, so every UTM key is always present in the map.
        val utmParamsMap = hashMapOf(
            "utm_source" to (utmParams.utmSource.value ?: ""),
            "utm_medium" to (utmParams.utmMedium.value ?: ""),
            "utm_term" to (utmParams.utmTerm.value ?: ""),
            "utm_content" to (utmParams.utmContent.value ?: ""),
            "utm_campaign" to (utmParams.utmCampaign.value ?: ""),
            "utm_retarget" to (utmParams.utmRetarget.value ?: ""),
            "utm_retarget_content" to (utmParams.utmRetargetContent.value ?: "")

        )

        // utm_appstore is added only for the first session, giving eight UTM entries instead of
        // seven.
        if (isFirstSession) utmParamsMap["utm_appstore"] = Strings.PartnerType.get(this)

        // IsFromLogin stays a Boolean, while the other app-info values are strings.
        val appInfoMap = hashMapOf(
            "appId" to (appInfo.appId.value ?: ""),
            "appsFlyerId" to (appInfo.appsFlyerId.value ?: ""),
            "appsFlyerChannelName" to (appInfo.appsFlyerChannelName.value ?: ""),
            "IsFromLogin" to (isFromLogin)
        )

        // The result always has two keys, utmParams and appInfo, each holding one of the nested
        // maps built above.
        return hashMapOf<String, Serializable>("utmParams" to utmParamsMap,
            "appInfo" to appInfoMap)
    }
}
