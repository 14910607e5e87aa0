package common

import app.FeatureFlags

/** The remote config as the features read it: the feature flags, each false, empty or null while unset. */
class ConfigService {
    fun getBoolean(key: String): Boolean = FeatureFlags.getBoolean(key) == true

    fun getString(key: String): String = FeatureFlags.getString(key) ?: ""

    fun getLong(key: String): Long? = FeatureFlags.getLong(key)

    fun <T> getObject(key: String, type: Class<T>): Any? = FeatureFlags.getObject(key, type)
}

/** React Native's service: the config its screens share with the native side. */
class ReactNativeService(private val config: ConfigService) {
    fun getConfig(): ConfigService = config
}
