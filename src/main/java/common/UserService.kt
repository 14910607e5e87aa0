package common

import app.FeatureFlags

/**
 * The signed-in user's data that the home screen fetches on its first resume and refreshes once
 * it has loaded: the user's feature flags, fetched by device id.
 */
class UserService(private val device: DeviceInfo) {
    fun fetchSignupData() {
        FeatureFlags.loadFeatures(device.getDeviceId())
    }

    fun refreshUserData() {
        fetchSignupData()
    }
}
