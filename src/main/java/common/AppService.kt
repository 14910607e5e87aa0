package common

/**
 * App-level settings the server hands out: switches from its feature flags, numbers without a default as the app keeps them in its settings.
 */
class AppService(private val httpClient: HttpClient, private val device: DeviceInfo) {
    fun getBoolean(key: String): Boolean = isFeatureEnabled(key)

    fun getLong(key: String): Long = device.getStorage().getPreferences().getLong(key, 0L)

    /** The feature flag's value; the default when the flag isn't set. */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = app.FeatureFlags.getBoolean(key) ?: defaultValue

    fun getString(key: String, defaultValue: String): String = app.FeatureFlags.getString(key) ?: defaultValue

    fun getInt(key: String, defaultValue: Int): Int = app.FeatureFlags.getLong(key)?.toInt() ?: defaultValue

    fun getLong(key: String, defaultValue: Long): Long = app.FeatureFlags.getLong(key) ?: defaultValue

    fun getDouble(key: String, defaultValue: Double): Double = app.FeatureFlags.getDouble(key) ?: defaultValue

    /** The flag's JSON read as the class; the default when the flag isn't set or doesn't parse. */
    fun <T> getObject(key: String, type: Class<T>, defaultValue: T): T =
        type.cast(app.FeatureFlags.getObject(key, type)) ?: defaultValue

    /** The feature flag's value: off, or empty, when the flag isn't set. */
    /** The remote config's flag (the feature flags): false when it isn't set (fonts.AlraLinConfig's calls). */
    fun fetchRemoteConfigBoolean(key: String): Boolean = isFeatureEnabled(key)

    /** The remote config's text (the feature flags): empty when it isn't set. */
    fun fetchRemoteConfigString(key: String): String = getString(key)

    fun isFeatureEnabled(key: String): Boolean = app.FeatureFlags.getBoolean(key) ?: false

    fun getString(key: String): String = app.FeatureFlags.getString(key) ?: ""

    /** The settings themselves: this service holds them. */
    fun getConfig(): AppService = this

    /** The feature values that mock builds take from the mock server's flag mocks. */
    fun getFeatureConfig(): FeatureConfig = FeatureConfig

    object FeatureConfig {
        fun getValue(key: String): String = app.FeatureFlags.getString(key)
    }

    companion object {
        /** o.SourceFunction's function body (the first commit's o.XmlRes is this class): the source it was given. */
        @JvmStatic
        fun `access$6300`(source: o.XmlResSource): Any = source
    }
}
