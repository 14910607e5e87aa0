package fonts

import com.app.dream11.model.ConfigData
import common.HttpClient

/**
 * The app config from the server's /configData. Each fetch reports "fetchSuccess" or
 * "fetchFailure" on ConfigFetchEvents; a failed fetch keeps the config held before.
 */
class AppConfig(private val httpClient: HttpClient, private val settings: PreferenceStore) {
    @Volatile
    var configData: ConfigData? = null
        private set

    /** Fetches the config at start; a failure is reported, not thrown. */
    fun preload() {
        try {
            refresh()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(Exception::class)
    fun refresh() {
        val response = try {
            httpClient.getApi().getClientConfigData(HashMap()).execute()
        } catch (e: Exception) {
            ConfigFetchEvents.publish("fetchFailure")
            throw e
        }
        val body = response.body()
        if (response.isSuccessful && body != null) {
            configData = body.configData
            ConfigFetchEvents.publish("fetchSuccess")
        } else {
            ConfigFetchEvents.publish("fetchFailure")
        }
    }

    fun isDebugEnabled(): Boolean = settings.getBoolean("is_debug_enabled", false)
}
