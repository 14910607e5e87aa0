package common

import app.FeatureFlags
import com.app.dream11.core.factory.ServiceFactory

/**
 * The signed-in user's data that the home screen fetches on its first resume and refreshes once
 * it has loaded: the user's feature flags, fetched by device id, and the user's properties (balances)
 * through the session manager.
 */
class UserService(private val device: DeviceInfo) {
    fun fetchSignupData() {
        FeatureFlags.loadFeatures(device.getDeviceId())
    }

    fun refreshUserData() {
        fetchSignupData()
        ServiceFactory.getInstance().getUserSessionManager().fetchUserPropertiesIfMissing()
    }
}
