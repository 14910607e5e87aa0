package common

import android.content.Context
import com.dream.sports.pluggermodule.config.RetryPolicy
import com.dream.sports.pluggermodule.playground.Plugins
import fonts.DeviceInfoFactory

/*
 * Stand-in for the plugger client (a native library the app loads, not served): it keeps the
 * registered plugins and the signed-in user's refresh token; only the auth-provider plugin exists.
 */
object Plugger {
    private var context: Context? = null
    private val plugins = HashMap<String, Any>()
    internal val settings = HashMap<String, PluginSettings>()

    @JvmStatic
    fun isInitialized(): Boolean = context != null

    @JvmStatic
    fun init(config: PluggerConfig, context: Context) {
        this.context = context.applicationContext
        initSession()
    }

    @JvmStatic
    fun registerPlugin(config: PluginConfig) {
        settings[config.name] = config.settings
        plugins[config.name] = config.factory(context!!)
    }

    @JvmStatic
    fun getPlugin(plugin: Plugins): Any? = plugins[plugin.pluginName]

    /** The user the plugins act for. */
    @JvmStatic
    fun userSession(): plugger.UserSession = plugger.UserSession

    /** Reads the signed-in user's refresh token from the app's store. */
    @JvmStatic
    fun initSession() {
        TokenStore.refreshToken = DeviceInfoFactory.from(context!!).storage.preferences.getString("refresh_token", "")
    }
}

/** The user session the plugger client holds. */
object TokenStore {
    internal var refreshToken: String = ""

    @JvmStatic
    fun getRefreshToken(): String = refreshToken
}

class PluggerConfig(val network: NetworkConfig, val plugins: ArrayList<PluginConfig>, val apiKey: ApiKeyConfig)

class ApiKeyConfig(val apiKey: String)

class PluginConfig(val factory: (Context) -> Any, val name: String, val settings: PluginSettings)

class PluginSettings private constructor(val fetchOnInit: Boolean, val network: NetworkConfig?) {
    class Builder(private val fetchOnInit: Boolean) {
        private var network: NetworkConfig? = null

        fun network(network: NetworkConfig): Builder {
            this.network = network
            return this
        }

        fun build(): PluginSettings = PluginSettings(fetchOnInit, network)
    }
}

class NetworkConfig(
    val baseUrl: String,
    val loggingEnabled: Boolean,
    val cacheSize: Long,
    val timeout: TimeoutConfig,
    val retry: RetryOptions
)

class RetryOptions(val count: Int, val config: RetryConfig)

class RetryConfig(val delayMillis: Long, val policy: RetryPolicy)
