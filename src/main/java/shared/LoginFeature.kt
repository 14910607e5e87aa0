package shared

import com.app.dream11.core.factory.ServiceFactory
import common.DeviceInfo

/**
 * The login feature's pushes React asks for after sign-in. Neither Firebase nor CleverTap's profile push is
 * joined in the build, so both do nothing.
 */
class LoginFeature {
    /** The device's stored data (the signed-in user's id, the onboarding flag). */
    val database: DeviceInfo.Database
        get() = ServiceFactory.getInstance().deviceInfo.database

    /** The AppsFlyer channel the install came from: none, as the AppsFlyer SDK is not served. */
    val appsFlyerChannelName: String = ""

    fun updateFirebaseAppInstanceId() {}

    fun pushCTProfile() {}
}
