package common

/**
 * App-level settings the server hands out, as the app keeps them in its settings.
 */
class AppService(private val httpClient: HttpClient, private val device: DeviceInfo) {
    fun getBoolean(key: String): Boolean = device.getStorage().getPreferences().getBoolean(key, false)

    /** The feature values that mock builds take from the mock server's flag mocks. */
    fun getFeatureConfig(): FeatureConfig = FeatureConfig

    object FeatureConfig {
        fun getValue(key: String): String = app.FeatureFlags.getString(key)
    }
}
