/*
 * Resolves feature flags and JSON config values through the injected mediator and turns them into
 * typed results with caller defaults. getValue replaces a null or empty flag value with an empty
 * string but keeps its source. The four typed getters all call getValue, then use
 * FeatureFlagUtils.isFallback with that source and the default to choose between returning the
 * default and parsing the value. Object lookups parse the mediator's raw JSON with Gson and return
 * null when it is absent or cannot be parsed, logging through the companion's shared log map.
 */
package common

import com.dream.sports.feature.constants.LogMetaConfigValueSource
import com.dream.sports.pluggermodule.PluggerLog
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName as JsonKey
import androidx.annotation.Keep as KeepField
import javax.inject.Inject as Injectable
import o.FeatureFlagItem as FeatureFlagEntry
import o.FeatureFlagManager as FeatureFlagMediator
import plugger.FeatureFlagCallback
import plugger.FlagResult as FeatureFlagValue
import java.lang.ref.WeakReference

class FeatureFlagResolver @Injectable constructor(private val featureFlagMediator: FeatureFlagMediator) : FeatureFlagProvider() {

    private val conversionTag: String = "FeatureFlagConfigTypeConversion"
    private val resolverTag: String = "FeatureFlagConfigResolverSource"

    override fun addCallback(callback: FeatureFlagCallback) {
        // Because the mediator only gets a WeakReference, the callback can be garbage-collected
        // unless the caller keeps its own reference to it.
        featureFlagMediator.fetchConfig(WeakReference(callback))
    }

    override fun getConfig() = featureFlagMediator.getAppConfig()

    override fun <T> getGenericObjectValue(key: String, classOfT: Class<T>): T? {
        val jsonString = featureFlagMediator.getValue(key)
        // Null and empty JSON are both treated as absent and logged with the value "null".
        return if (jsonString.isNullOrEmpty()) {
            PluggerLog.info(
                resolverTag,
                "getGenericObjectValue success, returning from DEFAULT_FALLBACK config",
                buildLogMap(key, "null")
            )
            null
        } else {
            try {
                // Malformed JSON or a type mismatch throws here and is caught below, so callers
                // get null instead of an exception.
                Gson().fromJson(jsonString, classOfT)
            } catch (e: Exception) {
                PluggerLog.exception(conversionTag, e, buildLogMap(key, "null").apply {
                    put("exceptionClass", e::class.java.name)
                })
                null
            }
        }
    }

    override fun getValue(key: String): FeatureFlagValue {
        val flagValue = featureFlagMediator.getFlag(key)
        val value = flagValue.value
        val source = flagValue.source
        // The source is kept in the replacement so that isFallback in the typed getters can still
        // judge it.
        return if (value.isNullOrEmpty()) {
            PluggerLog.info(resolverTag, "getValue success, returning from DEFAULT_FALLBACK config", buildLogMap(key, ""))
            FeatureFlagValue("", source)
        } else {
            flagValue
        }
    }

    override fun getBoolean(key: String, default: Boolean?): Boolean {
        getValue(key).let {
            // Outside the fallback case, only "true" in any letter case gives true, so a value
            // such as "yes" yields false and not the default.
            return if (FeatureFlagUtils.isFallback(it.source, default)) {
                default ?: false
            } else {
                try {
                    it.value.toBoolean()
                } catch (e: Exception) {
                    default ?: false
                }
            }
        }
    }

    override fun getString(key: String, default: String?): String {
        getValue(key).let {
            return if (FeatureFlagUtils.isFallback(it.source, default)) {
                default ?: ""
            } else {
                try {
                    it.value.toString()
                } catch (e: Exception) {
                    default ?: ""
                }
            }
        }
    }

    override fun getDouble(key: String, default: Double?): Double {
        getValue(key).let {
            return if (FeatureFlagUtils.isFallback(it.source, default)) {
                default ?: 0.0
            } else {
                try {
                    // "1.5" parses to 1.5; "abc" or "" throws NumberFormatException, which is
                    // caught, so the result is the default or 0.0.
                    it.value!!.toDouble()
                } catch (e: Exception) {
                    default ?: 0.0
                }
            }
        }
    }

    override fun getInt(key: String, default: Int?): Int {
        getValue(key).let {
            return if (FeatureFlagUtils.isFallback(it.source, default)) {
                default ?: 0
            } else {
                try {
                    // "42" gives 42, while "4.2" or "3000000000" (beyond Int range) throws and
                    // falls back to the default or 0.
                    it.value!!.toInt()
                } catch (e: Exception) {
                    default ?: 0
                }
            }
        }
    }

    data class FeatureFlagResponse(
        @JsonKey("data")
        @KeepField
        val data: List<FeatureFlagEntry>? = null
    )

    companion object {
        /**
         * responseSource is always written as DEFAULT_FALLBACK, whatever the flag's real source
         * is.
         */
        private fun buildLogMap(key: String, value: String) = hashMapOf<String, String>().apply {
            put("requestedKey", key)
            put("responseSource", LogMetaConfigValueSource.DEFAULT_FALLBACK.toString())
            put("requestedValue", value)
        }
    }
}
