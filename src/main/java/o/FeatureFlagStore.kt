/*
 * Implements SdkStorage for feature flags on top of a ModuleProvider, which supplies the core
 * client, the header storage, app info and SDK config. fetchFeatureFlags posts a JSON body of app
 * and device details together with the headers stored at that moment, so setSessionHeaders and
 * putHeaders must run first for their headers to be sent. Maps are saved as JSON strings through
 * the core client and read back as fresh ConcurrentHashMap copies. Timestamp, cache, enabled and
 * syncing state are delegated to the storage, which must be a FeatureFlagStorage.
 */
package o

import com.dream.sports.pluggermodule.PluggerLog
import com.dream.sports.pluggermodule.network.RequestType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class FeatureFlagStore @Inject constructor(private val moduleProvider: ModuleProvider) :
    SdkStorage {
    private val gson = Gson()

    /**
     * The body is built and logged first. The POST then carries the headers as they stand at call
     * time, and the result is whatever the core client's request returns.
     */
    override suspend fun fetchFeatureFlags() = buildCommonParams().let { body ->
        PluggerLog.debug("FeatureFlagNetwork", "Network request body: $body")
        moduleProvider.coreClient()
            .request(
                RequestConfig(
                    requestType = RequestType.FETCH_FEATURE_FLAGS_POST,
                    headers = moduleProvider.storage().headers().headers(),
                    body = body,
                    isJson = true
                )
            )
    }

    private fun buildCommonParams(): HashMap<String, Any?> {
        // A "platform" header takes precedence over the platform reported by the app info
        val platform = (moduleProvider.storage().headers().headers()["platform"]
            ?: moduleProvider.appInfo().platform).toString()
        val appInfo = moduleProvider.appInfo()
        // Every value except model goes through toString, so a nullable field that is null would
        // be sent as the text "null". Model is stored as it is.
        return HashMap<String, Any?>().apply {
            put("app_name", appInfo.appName.toString())
            // The platform is lowercased, so a "platform" header of "Android" is sent as
            // "android".
            put("platform", platform.lowercase())
            put("os_version", appInfo.osVersion.toString())
            put("app_version", appInfo.appVersion.toString())
            put("build_number", appInfo.buildNumber.toString())
            put("device", appInfo.device.toString())
            put("model", appInfo.model)
        }
    }

    override fun appInfo() = moduleProvider.appInfo()

    override fun stringMap(key: String): ConcurrentHashMap<String, String> {
        val empty = HashMap<String, String>()

        // The stored JSON is parsed only when it is non-empty, and an empty string gives an empty
        // map. Either way the result is copied into a new ConcurrentHashMap.
        val map = if (moduleProvider.coreClient().getString(key).isNotEmpty())
            gson.fromJson(
                moduleProvider.coreClient().getString(key),
                empty::class.java
            )
        else {
            empty
        }

        return ConcurrentHashMap(map)
    }

    override fun objectMap(key: String): ConcurrentHashMap<String, ConfigValue> {
        val empty = HashMap<String, ConfigValue>()

        val map = if (moduleProvider.coreClient().getString(key).isNotEmpty())
            // The TypeToken carries the full generic type, so Gson builds ConfigValue entries
            // instead of untyped maps.
            gson.fromJson<HashMap<String, ConfigValue>>(
                moduleProvider.coreClient().getString(key),
                object : TypeToken<HashMap<String, ConfigValue>>() {}.type
            )
        else {
            empty
        }
        return ConcurrentHashMap(map)
    }

    /**
     * The map is written as one JSON string under key, which is the form that stringMap and
     * objectMap read back.
     */
    override fun <T> putMap(key: String, value: Map<String, T>) {
        moduleProvider.coreClient().putString(key, gson.toJson(value))
    }

    override fun putLong(key: String, value: Long) {
        moduleProvider.coreClient().putLong(key, value)
    }


    override fun getLong(key: String) = moduleProvider.coreClient().getLong(key)

    /**
     * The cast throws ClassCastException if storage() is not a FeatureFlagStorage; isEnabled,
     * allCache and isSyncing make the same cast.
     */
    override fun timestamp() = (moduleProvider.storage() as FeatureFlagStorage).timestamp()

    override fun allCache() =
        (moduleProvider.storage() as FeatureFlagStorage).allCache()

    override fun isEnabled() = (moduleProvider.storage() as FeatureFlagStorage).isEnabled()

    override fun putHeaders(headers: Map<String, String>) {
        headers.forEach { entry ->
            moduleProvider.storage().headers().put(entry.key, entry.value)
        }
    }

    /**
     * The api-key header is always set. A non-empty user id wins over the guest id, and setting
     * one of them removes the other header. If both ids are empty, any existing user-id and
     * guest-id headers are left untouched.
     */
    override fun setSessionHeaders() {
        moduleProvider.storage().headers().put("api-key", moduleProvider.sdkConfig().credentials().apiKey())

        when {
            SessionIds.userId.isNotEmpty() -> {
                moduleProvider.storage().headers().put("user-id", SessionIds.userId)
                moduleProvider.storage().headers().remove("guest-id")
            }
            SessionIds.guestId.isNotEmpty() -> {
                moduleProvider.storage().headers().put("guest-id", SessionIds.guestId)
                moduleProvider.storage().headers().remove("user-id")
            }
        }
    }

    override fun isSyncing() = (moduleProvider.storage() as FeatureFlagStorage).isSyncing()

    /**
     * Blocks the calling thread until the core client has removed the key.
     */
    internal fun clearKey(key: String) = runBlocking {
        moduleProvider.coreClient().remove(key)
    }
}
