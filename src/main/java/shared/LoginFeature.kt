package shared

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.integration.EventTracker
import common.DeviceInfo
import o.AnalyticsService

/**
 * The login feature: the pushes React asks for after sign-in, handed to the app's analytics (o.AnalyticsManager), and
 * whether a user is signed in.
 */
class LoginFeature {
    /** The device's stored data (the signed-in user's id, the onboarding flag). */
    val database: DeviceInfo.Database
        get() = ServiceFactory.getInstance().deviceInfo.database

    /** The AppsFlyer channel the install came from, as the AppsFlyer tracker gives it; empty without one. */
    val appsFlyerChannelName: String
        get() = analytics().getChannelName(EventTracker.APPSFLYER) ?: ""

    fun updateFirebaseAppInstanceId() = analytics().flushFirebase()

    /** Pushes the device's guest id to the CleverTap profile. */
    fun pushCTProfile() = analytics().pushProfile(ServiceFactory.getInstance().deviceInfo.guestId)

    /** Signed in: the session's tokens are held (o.UserState). */
    fun isUserLoggedIn(): Boolean = o.UserState().isLoggedIn()

    private fun analytics() = ServiceFactory.getInstance().eventServicesManager.get() as AnalyticsService
}
