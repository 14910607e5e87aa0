package common

import com.dream.sports.feature.constants.FlagSource
import o.AppConfig
import plugger.FeatureFlagCallback
import plugger.FlagResult

// What common.FeatureFlagResolver extends and asks, written from it.

/** A feature-flag source as the app reads it: its fetch callbacks, its config and its values by key, typed. */
abstract class FeatureFlagProvider {
    abstract fun addCallback(callback: FeatureFlagCallback)

    abstract fun getConfig(): AppConfig

    abstract fun <T> getGenericObjectValue(key: String, classOfT: Class<T>): T?

    abstract fun getValue(key: String): FlagResult

    abstract fun getBoolean(key: String, default: Boolean?): Boolean

    abstract fun getString(key: String, default: String?): String

    abstract fun getDouble(key: String, default: Double?): Double

    abstract fun getInt(key: String, default: Int?): Int
}

object FeatureFlagUtils {
    /** A flag's value is the fallback when no source (server, stored fetch, app defaults) held it. */
    fun isFallback(source: FlagSource, default: Any?): Boolean = source == FlagSource.NULL
}
