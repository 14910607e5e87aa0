/*
 * Resolves feature flag values by checking, in order, server values fetched in this process,
 * values persisted from an earlier fetch, and bundled defaults. It also refreshes the server
 * values over the network, but no more often than an interval supplied by the repository.
 * Construction loads the persisted maps and the last fetch time, and hooks the app lifecycle so
 * that returning to the foreground can trigger a fetch. fetchConfig checks the interval and hands
 * off to fetchFromNetwork, which runs on the IO dispatcher, sends the stored last-modified header,
 * fills and persists both caches from a successful body, and reports back through a weakly held
 * callback on the Main dispatcher. Lookups never throw: failures are logged and yield null or a
 * NULL source.
 */
package o

import android.app.Application
import com.dream.sports.feature.constants.FlagSource
import com.dream.sports.feature.constants.LogMetaConfigValueSource
import com.dream.sports.pluggermodule.PluggerLog
import com.google.gson.Gson
import com.google.gson.JsonObject as PluggerEntry
import javax.inject.Inject as InjectConstructor
import plugger.FeatureFlagCallback as RemoteConfigCallback
import plugger.FlagResult as FeatureFlagValue
import retrofit2.Response as NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Manager class that coordinates between different data sources for feature flags.
 * This class uses a repository to abstract data source operations.
 */
class FeatureFlagManager @InjectConstructor constructor(private val featureFlagRepository: FeatureFlagRepository) {

    // Map to hold default values
    private val defaultFlags: HashMap<String, HashMap<String, Any>> = featureFlagRepository.getDefaultFlags()

    // Timestamps for network operations
    private var lastFetchTimestamp = AtomicLong(0)
    /**
     * Holds the last-modified value from the latest successful response, under the key
     * "last-modified". It is handed to the repository as request headers before every network
     * fetch, and a 304 reply leaves it unchanged.
     */
    private val lastModifiedHeaders = ConcurrentHashMap<String, String>()

    // Cache for server configurations
    private val serverCache = ConfigCache<String>()
    /**
     * Keyed by each response item's key and holding that item's whole entry object; it is filled
     * and persisted by cachePluggerFlags, but getValue and getFlag read only serverCache.
     */
    private val pluggerCache = ConfigCache<PluggerEntry>()

    // JSON parser
    private val gson: Gson = GsonProvider()

    // Tracker for the activity lifecycle
    var foregroundCount = 0
    /**
     * Set by fetchConfig only while foreground refresh is enabled: true for the
     * lifecycle-triggered fetch (isForeground=false), false for caller-triggered ones. Together
     * with that switch it decides whether cacheFlags applies only the keys each item lists.
     */
    private var hasApiCallBeenMadeFromBgFg = false

    // Tag for logging purposes
    private val tag = "FeatureFlagMediator"
    private val loggingEnabled: Boolean

    /**
     * Property initializers above run first, so the caches exist when the persisted maps are
     * installed as their legacy layer, letting lookups answer from storage before any fetch.
     * Restoring the stored timestamp keeps the fetch interval in force across process restarts.
     */
    init {
        serverCache.legacy = featureFlagRepository.getStringMap("feature_flag_plugger_legacy")
        pluggerCache.legacy = featureFlagRepository.getPluggerMap("feature_flag_plugger")
        lastFetchTimestamp = AtomicLong(featureFlagRepository.getLong("config_fetched_timestamp"))
        registerForegroundTracking()
        featureFlagRepository.clearStaleFlags()
        loggingEnabled = featureFlagRepository.isLoggingEnabled()
    }

    // Helper class for caching configuration with generic type
    class ConfigCache<T> {
        /**
         * A var because init swaps in the persisted map; current starts empty and is filled only
         * from network responses.
         */
        var legacy: ConcurrentHashMap<String, T> = ConcurrentHashMap()
        val current: ConcurrentHashMap<String, T> = ConcurrentHashMap()
    }

    private fun registerForegroundTracking() {
        // With a null context, lifecycle tracking is skipped entirely, so no foreground-triggered
        // fetch will ever happen.
        val application = featureFlagRepository.appConfig().context as Application? ?: return
        application.registerActivityLifecycleCallbacks(object : ForegroundTracker() {
            // The tracker reads and writes the manager's own public foregroundCount, so the count
            // lives here rather than in the tracker.
            override var foregroundCount: Int
                get() = this@FeatureFlagManager.foregroundCount
                set(value) {
                    this@FeatureFlagManager.foregroundCount = value
                }

            override fun onForeground() {
                PluggerLog.debug(
                    tag,
                    "onApplicationInForeground"
                )
                // Foreground refresh is controlled by the repository; when it is off, only
                // explicit fetchConfig calls reach the network.
                if (featureFlagRepository.isForegroundRefreshEnabled()) {
                    fetchIfDue()
                }
            }

            override fun onBackground() {
                PluggerLog.debug(
                    tag,
                    "onApplicationInBackground"
                )
            }

        })
    }

    /**
     * Fetch feature flag configurations from network if due.
     */
    private fun fetchIfDue() {
        PluggerLog.debug(tag, "isEligibleForConfigFetch :: $isFetchDue")
        if (!isFetchDue) return
        // No caller waits on this fetch, so an empty weak reference is passed; isForeground=false
        // marks it as lifecycle-triggered, which turns on key filtering in cacheFlags.
        fetchConfig(WeakReference(null), isForeground = false)
    }

    fun getAppConfig(): AppConfig = featureFlagRepository.appConfig()

    /**
     * Allows to update a config from server any time.
     * Failure callback might be triggered if the config was already updated before minimumFetchInterval seconds.
     */
    fun fetchConfig(
        iRemoteConfigCallback: WeakReference<RemoteConfigCallback>,
        isForeground: Boolean = true,
    ) {
        // Any exception thrown while checking eligibility or launching the fetch is logged and
        // swallowed, and the callback then receives nothing.
        try {
            // Bg/fg flag will be set to true only when the fetch is triggered internally on app foreground
            if (featureFlagRepository.isForegroundRefreshEnabled()) {
                this.hasApiCallBeenMadeFromBgFg = !isForeground
            }
            PluggerLog.debug(
                tag,
                "isEligibleForConfigFetch :: $isFetchDue, hasApiCallBeenMadeFromBgFg:: $hasApiCallBeenMadeFromBgFg"
            )
            if (isFetchDue) {
                fetchFromNetwork(iRemoteConfigCallback)
            } else {
                // Rejection is reported through the callback, not thrown. For example, with a 300
                // s interval and a fetch made 120 s ago, the caller gets onFailure at once.
                iRemoteConfigCallback.get()?.onFailure(Throwable("Last fetched before ${featureFlagRepository.getCacheIntervalSeconds()}s, wait before fetching again"))
            }
        } catch (e: Exception) {
            PluggerLog.exception("FeatureFlagProcessResponse", e)
        }
    }

    /**
     * Checks if the time interval since the last fetch exceeds the minimum required interval.
     * @return Boolean indicating whether a new fetch from the server should be made.
     */
    private val isFetchDue: Boolean
        get() {
            val currentTime = System.currentTimeMillis()
            val timeDifference = currentTime - lastFetchTimestamp.get()
            val minimumFetchInterval = featureFlagRepository.getCacheIntervalSeconds()
            // Strictly greater: with a 60 s interval and a last fetch at 1,000,000 ms, a current
            // time of 1,060,000 ms gives a difference of exactly 60,000, which is not due; one
            // millisecond later it is. A stored timestamp of 0 makes the difference the whole
            // clock value, so a fetch is due.
            return timeDifference > minimumFetchInterval * 1000
        }

    /**
     * Retrieves a value for the given key from multiple sources in order of priority:
     * 1. Current server configurations
     * 2. Stored legacy configurations
     * 3. Default flags
     */
    fun getValue(key: String): String? {
        try {
            return when {
                // Checking containsKey layer by layer means a key present in the server layer
                // always hides the same key in storage or defaults.
                serverCache.current.containsKey(key) -> {
                    serverCache.current[key].toString()
                        .also { logResolution(key = key, value = it, source = LogMetaConfigValueSource.SERVER.toString()) }
                }

                serverCache.legacy.containsKey(key) -> serverCache.legacy[key].toString()
                    .also { logResolution(key = key, value = it, source = LogMetaConfigValueSource.STORAGE.toString()) }

                else -> {
                    // Defaults are grouped in nested maps; the first group, in the outer HashMap's
                    // iteration order, that contains the key supplies the value.
                    defaultFlags.entries.firstOrNull {
                        it.value.containsKey(key)
                    }?.value?.get(key)?.toString()
                        ?.also { logResolution(key = key, value = it, source = LogMetaConfigValueSource.DEFAULT_CONSUMER.toString()) }
                }
            }
        } catch (e: Exception) {
            // Both a missing key and a failed lookup end in a null return; only the failure is
            // reported as a non-fatal.
            val logMeta = hashMapOf<String, String>().apply {
                put("requestedKey", key)
                put("exceptionClass", e.javaClass.name)
            }
            PluggerLog.logNonFatal("FeatureFlagNonFatalException", e, logMeta)
            return null
        }
    }

    /**
     * Logs only when the repository enabled logging at construction; each entry records the key,
     * the winning layer and the value returned.
     */
    private fun logResolution(key: String, value: String, source: String) = run {
        if (loggingEnabled) {
            val logMap = hashMapOf<String, String>().apply {
                put("requestedKey", key)
                put("responseSource", source)
                put("requestedValue", value)
            }
            PluggerLog.info("FeatureFlagConfigResolverSource", "getConfig success, returning from $source config", logMap)
        }
    }

    /**
     * Retrieves a FeatureFlagValue for the given key from multiple sources in order of priority:
     * 1. Server configurations
     * 2. Stored legacy server configurations
     * 3. App default configurations
     * @return FeatureFlagValue containing the value and its source, or null values with NULL source if key not found
     */
    fun getFlag(key: String): FeatureFlagValue {
        // Uses the same layer order as getValue, but also reports which layer answered: SERVER,
        // STORAGE or STATIC.
        try {
            // Check server cache first
            if (serverCache.current.containsKey(key)) {
                val value = serverCache.current[key].toString()
                logResolution(
                    key = key,
                    value = value,
                    source = LogMetaConfigValueSource.SERVER.toString()
                )

                return FeatureFlagValue(
                    value = value,
                    source = FlagSource.SERVER
                )
            }

            // Check legacy server config
            if (serverCache.legacy.containsKey(key)) {
                val value = serverCache.legacy[key].toString()
                logResolution(
                    key = key,
                    value = value,
                    source = LogMetaConfigValueSource.STORAGE.toString()
                )

                return FeatureFlagValue(
                    value = value,
                    source = FlagSource.STORAGE
                )
            }

            // Check default flags
            val defaultValue = defaultFlags.entries.firstOrNull {
                it.value.containsKey(key)
            }?.value?.get(key)?.toString()

            if (defaultValue != null) {
                logResolution(
                    key = key,
                    value = defaultValue,
                    source = LogMetaConfigValueSource.DEFAULT_CONSUMER.toString()
                )

                return FeatureFlagValue(
                    value = defaultValue,
                    source = FlagSource.STATIC
                )
            }

        } catch (e: Exception) {
            // After a failure, control falls through to the NULL-source result below instead of
            // rethrowing.
            val logMeta = hashMapOf<String, String>().apply {
                put("requestedKey", key)
                put("exceptionClass", e.javaClass.name)
            }
            PluggerLog.logNonFatal("FeatureFlagNonFatalException", e, logMeta)
        }

        // Return a null value with NULL source if key not found or lookup failed
        return FeatureFlagValue(
            value = null,
            source = FlagSource.NULL
        )
    }

    /**
     * Fetches fresh configuration data from the network.
     * Handles various response scenarios including success, HTTP errors, and API errors.
     */
    private fun fetchFromNetwork(iFeatureFlagCallback: WeakReference<RemoteConfigCallback>) {
        // Each call launches in a new IO-dispatcher scope that is not tied to any lifecycle, so
        // fetchConfig returns before the request completes.
        CoroutineScope(Dispatchers.IO).launch {
            // Sends the last-modified value stored from the previous success, so the server can
            // answer 304 when nothing has changed.
            featureFlagRepository.setRequestHeaders(lastModifiedHeaders)
            // Runs before every request, as well as once at construction.
            featureFlagRepository.clearStaleFlags()
            val logMap = hashMapOf<String, String>().apply {
                put("requestTimeStamp", System.currentTimeMillis().toString())
            }
            val value = featureFlagRepository.fetchFeatureFlags()
            logMap["responseTimeStamp"] = System.currentTimeMillis().toString()
            when (value) {
                is NetworkResult.Success -> {
                    logMap["statusCode"] = "200"
                    PluggerLog.info(
                        "FeatureFlagNetwork",
                        "Network request successful with data: ${value.value}",
                        logMap
                    )
                    // Caches are updated before the timestamp and the callback, so onSuccess
                    // observers read the new values. A parse failure inside cacheResponse is
                    // logged there and still counts as success here.
                    cacheResponse(value)
                    updateFetchTimestamp()
                    // Callbacks are posted to the Main dispatcher; if the weak reference has been
                    // cleared by then, nothing is called.
                    launch(Dispatchers.Main) {
                        iFeatureFlagCallback.get()?.onSuccess()
                    }
                }

                is NetworkResult.HttpError -> {
                    logMap["statusCode"] = value.response.raw().code.toString()
                    // A 304 leaves both caches untouched but still refreshes the timestamp, so the
                    // fetch interval restarts and the caller sees success.
                    if (value.response.code() == 304) {
                        PluggerLog.info(
                            "FeatureFlagNetwork",
                            "Network request success with empty response: ${value.response.raw().message} | last-modified: ${lastModifiedHeaders["last-modified"]}",
                            logMap
                        )
                        updateFetchTimestamp()
                        launch(Dispatchers.Main) {
                            iFeatureFlagCallback.get()?.onSuccess()
                        }
                    } else {
                        PluggerLog.error(
                            "FeatureFlagNetwork",
                            "Network request error with response: ${value.response.raw().message}",
                            logMap
                        )

                        // Tries to read a server-supplied error message first; if the body cannot
                        // be parsed, the failure text is built from the HTTP code and message
                        // instead.
                        val responseValue = parseErrorBody(value)
                        if (responseValue != null) {
                            launch(Dispatchers.Main) {
                                iFeatureFlagCallback.get()
                                    ?.onFailure(Throwable(responseValue.error?.message))
                            }
                        } else {
                            launch(Dispatchers.Main) {
                                iFeatureFlagCallback.get()
                                    ?.onFailure(
                                        Throwable("Failed with code ${value.response.raw().code}& msg${value.response.raw().message}")
                                    )
                            }
                        }
                    }
                }

                is NetworkResult.ApiError -> {
                    // ApiError carries no HTTP status, so a fixed marker is logged in place of a
                    // code.
                    logMap["statusCode"] = "APIException"
                    PluggerLog.error(
                        "FeatureFlagNetwork",
                        "ErrorCode: APIException | Network request api exception with response: ${value.message}",
                        logMap
                    )
                    launch(Dispatchers.Main) {
                        iFeatureFlagCallback.get()?.onFailure(Throwable(value.message))
                    }
                }
            }
        }
    }

    private fun updateFetchTimestamp() {
        // Swaps in a new AtomicLong rather than setting the old one; persisting the value lets
        // init restore it on the next launch.
        lastFetchTimestamp = AtomicLong(System.currentTimeMillis())
        featureFlagRepository.saveLong("config_fetched_timestamp", lastFetchTimestamp.get())
    }

    /**
     * Parses the error body of an unsuccessful response
     */
    private fun parseErrorBody(result: NetworkResult.HttpError<*>): FeatureFlagResponse? {
        try {
            val errorBody = result.response.errorBody()
            // Any exception while reading or parsing the body is logged at info level and produces
            // null, which sends the caller to the generic code-and-message failure.
            return gson.fromJson(errorBody?.charStream(), FeatureFlagResponse::class.java)
        } catch (e: Exception) {
            PluggerLog.info(
                "FeatureFlagProcessResponse",
                "json conversion failure exception: ${e.message}"
            )
        }
        return null
    }

    private fun cacheResponse(result: NetworkResult.Success<*>) {
        try {
            // Headers are stored first, so the last-modified value is kept even if the body
            // parsing below fails.
            cacheHeaders(result)
            val value = result.value as NetworkResponse<*>
            // Round-trips the body through Gson to turn whatever type it has into a
            // FeatureFlagListResponse.
            val response = gson.fromJson(
                gson.toJson(value.body()),
                FeatureFlagListResponse::class.java
            )
            val featureFlagDataList = response.flags as List<FeatureFlagItem>

            // Both cache methods iterate the same parsed list; the string cache runs first.
            cacheFlags(featureFlagDataList)
            cachePluggerFlags(featureFlagDataList)
        } catch (e: Exception) {
            PluggerLog.exception("FeatureFlagProcessResponse", e)
        }
    }

    private fun cacheFlags(featureFlagDataList: List<FeatureFlagItem>) {
        // Collects every field of every item, regardless of filtering, and becomes the persisted
        // legacy map. Example: an entry {"a":"1","b":"2"} with keys ["a"] and filtering on puts
        // only a into serverCache.current but persists both a and b.
        val cacheMap = ConcurrentHashMap<String, String>()
        for (featureFlagEntry in featureFlagDataList) {
            try {
                val featureFlagData = featureFlagEntry.entry ?: continue
                for (field in featureFlagData.keySet()) {
                    val entry = featureFlagData.get(field)
                    val value = entry.asString
                    cacheMap[field] = value
                    if (shouldFilterByKeys()) {
                        if (featureFlagEntry.keys?.contains(field) == true) {
                            serverCache.current[field] = value
                        }
                    } else {
                        // serverCache.current is never cleared, so fields from earlier responses
                        // remain unless a later response overwrites them.
                        serverCache.current[field] = value
                    }
                }
            } catch (e: IllegalStateException) {
                PluggerLog.info(
                    tag,
                    "cacheConfigsLegacy: ${e.message}"
                )
                // Returning here skips saving cacheMap for this whole response, while fields
                // already written to serverCache.current stay.
                return
            }
        }

        featureFlagRepository.saveConfigMap("feature_flag_plugger_legacy", cacheMap)
    }

    /**
     * True only when foreground refresh is enabled and the most recent fetchConfig call came from
     * the lifecycle trigger.
     */
    private fun shouldFilterByKeys() =
        featureFlagRepository.isForegroundRefreshEnabled() && hasApiCallBeenMadeFromBgFg

    private fun cachePluggerFlags(featureFlagDataList: List<FeatureFlagItem>) {
        for (featureFlagEntry in featureFlagDataList) {
            try {
                val featureFlagData = featureFlagEntry.entry ?: continue
                // Stores the whole entry object under the item's key; a later item with the same
                // key replaces the earlier one.
                pluggerCache.current[featureFlagEntry.key] = featureFlagData
            } catch (e: IllegalStateException) {
                PluggerLog.info(tag, "cacheConfigs: ${e.message}")
                // As in cacheFlags, an exception here skips persistence, but entries already
                // written to the cache remain.
                return
            }
        }
        // Persists the full current map, including entries kept from earlier responses.
        featureFlagRepository.saveConfigMap("feature_flag_plugger", pluggerCache.current)
    }

    private fun cacheHeaders(result: NetworkResult.Success<*>) {
        try {
            (result.value as NetworkResponse<*>).raw().headers.get("last-modified")?.let {
                // toLong requires a numeric header; a non-numeric value throws, is caught below,
                // and leaves the previously stored value in place.
                lastModifiedHeaders["last-modified"] = it.toLong().toString()
            }
        } catch (e: Exception) {
            PluggerLog.info(
                tag,
                "extractResponseHeaders failure with exception: ${e.message}"
            )
        }
    }
}
