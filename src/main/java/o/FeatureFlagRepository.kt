/*
 * Backs the feature-flag plugin with an in-memory table of default flags, a concurrent table of
 * request headers and the settings from the module config. fetchFeatureFlags posts through a
 * Retrofit client that is built lazily on first use and wraps the outcome as a success, an HTTP
 * error or an API error. Stored maps live as JSON strings in the core client's store and are read
 * back into fresh ConcurrentHashMaps.
 */
package o

import app.FeatureFlagModuleConfig
import com.dream.sports.pluggermodule.PluggerLog
import com.dream.sports.pluggermodule.base.CoreClient
import com.dream.sports.pluggermodule.network.RequestType
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The feature-flag plugin's data: the default flags the plugin was given, the flags fetched from the plugin's server
 * (POST under the core client's base URL, with the headers the manager set) and what the manager stores, as JSON in
 * the core client's key-value store.
 */
class FeatureFlagRepository(private val coreClient: CoreClient, private val config: FeatureFlagModuleConfig) {
    private val gson = Gson()
    private val defaultFlags = HashMap<String, HashMap<String, Any>>()
    /**
     * ConcurrentHashMap rejects null keys and values, so setRequestHeaders throws
     * NullPointerException when it is given a map holding either.
     */
    private val requestHeaders = ConcurrentHashMap<String, String>()

    @JvmSuppressWildcards
    interface FeatureFlagApi {
        @POST
        suspend fun fetchFeatureFlags(@Url path: String, @HeaderMap headers: Map<String, String>, @Body body: Map<String, Any>): Response<JsonObject>
    }

    fun getDefaultFlags() = defaultFlags

    /**
     * Merges rather than replaces: an incoming name overwrites its earlier entry, and the other
     * defaults stay.
     */
    fun setDefaultFlags(flags: HashMap<String, HashMap<String, Any>>) = defaultFlags.putAll(flags)

    fun appConfig() = AppConfig(coreClient.context)

    fun isLoggingEnabled() = PluggerLog.level >= 3

    fun isForegroundRefreshEnabled() = config.fetchOnForeground

    fun getCacheIntervalSeconds() = config.refreshInterval

    /** No file says which stored flags go stale: none are dropped. */
    fun clearStaleFlags() {}

    fun setRequestHeaders(headers: Map<String, String>) = requestHeaders.putAll(headers)

    private val api by lazy {
        Retrofit.Builder().baseUrl(coreClient.baseUrl).addConverterFactory(GsonConverterFactory.create()).build()
            .create(FeatureFlagApi::class.java)
    }

    suspend fun fetchFeatureFlags(): NetworkResult<Any> = try {
        // The headers are copied into a new HashMap, so later setRequestHeaders calls don't change
        // a request in flight. The empty body map is sent as {}.
        val response = api.fetchFeatureFlags(RequestType.FETCH_FEATURE_FLAGS_POST.path, HashMap(requestHeaders), HashMap())
        // Any non-2xx status becomes HttpError. A thrown exception becomes ApiError carrying its
        // message, which can be null.
        if (response.isSuccessful) NetworkResult.Success(response) else NetworkResult.HttpError(response)
    } catch (e: Exception) {
        NetworkResult.ApiError(e.message)
    }

    fun getStringMap(key: String): ConcurrentHashMap<String, String> = read(key, object : TypeToken<HashMap<String, String>>() {})

    fun getPluggerMap(key: String): ConcurrentHashMap<String, JsonObject> = read(key, object : TypeToken<HashMap<String, JsonObject>>() {})

    fun saveConfigMap(key: String, map: Map<String, Any>) = coreClient.putString(key, gson.toJson(map))

    fun getLong(key: String): Long = coreClient.getLong(key)

    fun saveLong(key: String, value: Long) = coreClient.putLong(key, value)

    /**
     * An empty stored string skips parsing and gives an empty map, as does JSON that parses to
     * null. For example, "" gives {}, and {"a":"b"} gives a=b.
     */
    private fun <T> read(key: String, type: TypeToken<HashMap<String, T>>): ConcurrentHashMap<String, T> =
        ConcurrentHashMap(coreClient.getString(key).takeIf { it.isNotEmpty() }?.let { gson.fromJson<HashMap<String, T>>(it, type.type) } ?: HashMap())
}
