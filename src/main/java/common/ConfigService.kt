package common

import app.FeatureFlags

/** The remote config as the features read it: the feature flags, each false, empty or null while unset. */
class ConfigService {
    fun getBoolean(key: String): Boolean = FeatureFlags.getBoolean(key) == true

    fun getString(key: String): String = FeatureFlags.getString(key) ?: ""

    fun getLong(key: String): Long? = FeatureFlags.getLong(key)

    /** The flag's current value. */
    fun observe(): io.reactivex.Observable<String> = io.reactivex.Observable.fromCallable { getString("registration_flow") }

    val configs: ConfigService get() = this

    /** A field of the flag's JSON object; false when either is missing. */
    fun getBoolean(key: String, field: String): Boolean =
        org.json.JSONObject(getString(key).ifEmpty { "{}" }).optBoolean(field, false)

    fun <T> getObject(key: String, type: Class<T>): Any? = FeatureFlags.getObject(key, type)
}

/** React Native's service: the config its screens share with the native side. */
class ReactNativeService(private val config: ConfigService) {
    fun getConfig(): ConfigService = config
}
