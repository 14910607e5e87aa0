/*
 * Forwards app-level queries and actions to shared components that the application's signup data
 * holds: the app-state manager, relationship, theme, experiment manager and device info. Each
 * component sits behind a lazy delegate, and nearly every public method passes through to the
 * app-state manager via appFeature(). Building an instance reads the attribution data straight
 * away, so the application instance and its signup data must be ready before construction.
 */
package common

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.AppInit
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents
import common.DeviceInfo.Storage
import common.SessionManager.Session
import io.reactivex.Observable as DataStream
import o.AnalyticsEvent as Trackable
import o.AppStateManager as AppFeature
import o.SocialManager as RelationshipFeature
import core.ExperimentManager
import fonts.AppearanceManager as ThemeFeature
import shared.ErrorFeatureResponse as AppError

class FeatureProvider {

    private fun appFeature(): AppFeature = appStateManager
    private fun relationshipFeatureValue(): RelationshipFeature = relationshipFeature
    private fun experimentManagerValue(): ExperimentManager = experimentManager
    fun getStorage(): Storage = appFeature().storage
    fun getAppInitObservable(): DataStream<AppInit> =
        appFeature().appInitObservable

    fun isLocalisationEnabled2() = appFeature().isLocalisationEnabled

    fun isRNBottomTabsEnabled2() = appFeature().isRNBottomTabsEnabled

    fun applyTheme() {
        themeFeature.applyTheme()
    }

    /**
     * The three checks run left to right and stop at the first true one.
     */
    fun isOnBoardingOrLocalisationEnabled(): Boolean {
        // True while onboarding is active or still pending, or when localisation is enabled.
        return appFeature().isOnBoarding() || appFeature().isOnboardingPending() ||
            appFeature().isLocalisationEnabled
    }

    companion object {
        @JvmStatic
        fun isMobileNumberVerified(): Boolean {
            // Unlike the instance members, this reads the flag through the application's device
            // info, not the signup data, so it needs no FeatureProvider instance.
            return DreamApplication.getInstance().deviceInfo.database.storage
                .getBooleanFlag("is_mobile_number_phone_verified")
        }
    }

    fun getGamesObservable(): DataStream<List<GameConfig>> = appFeature().gamesObservable
    fun setActiveGame(gameId: String?) = appFeature().setActiveGame(gameId)
    fun getGameByWlsId(wlsGameId: String?) = appFeature().getGameByWlsId(wlsGameId)
    fun getActiveGameConfig() = appFeature().activeGameConfig
    fun getAppQueryParams(): String = appFeature().appQueryParams

    fun setFeatureEnabled(enabled: Boolean) = appFeature().setFeatureEnabled(enabled)
    fun getSession(): Session = appFeature().session

    /**
     * Falls back to "Cricket" only when there is no active game config; a config whose name is
     * empty still returns that empty name.
     */
    fun getActiveGameName(): String = appFeature().activeGameConfig?.getGameName() ?: "Cricket"

    fun clearSchedule() = experimentManagerValue().onReset()
    fun getUserId() = appFeature().userId
    fun getUserName(): String = appFeature().userName


    /**
     * Passes the count straight through from the app-state manager; nothing is cached here.
     */
    fun getStoredCount(): Int {
        return appFeature().getStoredCount()
    }

    fun getSiteId(): String {
        return appFeature().siteId
    }

    fun mapError(throwable: Throwable?): AppError {
        return appFeature().mapError(throwable)
    }

    fun isStorageAvailable(): Boolean {
        // Calls getStorage() each time, so the check always uses the app-state manager's current
        // storage object.
        return getStorage().isAvailable()
    }


    fun logout() {
        // Returns at once: the logout stream runs on the io scheduler, and its result is thrown
        // away.
        appFeature().logout().subscribeOn(BackgroundSchedulers.io()).subscribe()
    }

    /**
     * The spread operator passes the caller's tracker array on as varargs, so zero trackers are
     * passed on as an empty array.
     */
    fun trackEvent(newEvent: NewEvents?, vararg eventType: EventTracker) =
        appFeature().trackEvent(newEvent, *eventType)

    fun trackEvent(trackable: Trackable) = appFeature().trackEvent(trackable)
    fun setUserValue(userValue: String?) = appFeature().setUserValue(userValue)
    fun setDeviceToken(deviceToken: String?) = appFeature().setDeviceToken(deviceToken)

    fun getAppsFlyerDataStream(): DataStream<Map<String, String>> = appFeature().appsFlyerDataStream
    fun getGameList(): MutableList<GameConfig> = appFeature().games
    fun getCurrentGameName(): String {
        // takeIf turns an empty name into null, so "" becomes "control" while any non-empty name
        // is returned as is.
        val current = appFeature().currentGameName.takeIf { !it.isEmpty() }
        return current ?: "control"
    }

    fun getFeature(): AppFeature = appFeature()
    fun refreshFeatureState() {
        appFeature().refreshState()
    }
    /**
     * These delegates resolve on first access rather than at construction. The exception is
     * appStateManager, which the sessionToken initializer forces while the object is being built.
     */
    private val appStateManager by lazy { DreamApplication.getInstance().getSignupData().appStateManager }
    /**
     * Unlike appStateManager, this and the later delegates resolve only when a method first needs
     * them.
     */
    private val relationshipFeature by lazy { DreamApplication.getInstance().getSignupData().relationship }
    val themeFeature: ThemeFeature by lazy { DreamApplication.getInstance().getSignupData().theme }
    private val experimentManager by lazy { DreamApplication.getInstance().getSignupData().experimentManager }
    val deviceInfo: DeviceInfo by lazy { DreamApplication.getInstance().getSignupData().deviceInfo }

    // Declared after the lazy delegates so that they are set before it is read
    val sessionToken: String = appFeature().attributionData


    fun isRelationshipValid() = relationshipFeatureValue().isWidthValid

    fun isAppFeatureReady() = appFeature().isReady

    fun isHaptikInitEnabled() = appFeature().isHaptikInitEnable

}
