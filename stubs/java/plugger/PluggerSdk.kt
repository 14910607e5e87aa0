package plugger

import android.content.Context
import com.dream.sports.events.di.EventsModule
import com.dream.sports.pluggermodule.base.di.CoreModule
import com.dream.sports.pluggermodule.config.RetryPolicy
import com.dream.sports.pluggermodule.playground.Plugins
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import common.ApiKeyConfig
import common.ClientConfig
import common.NetworkConfig
import common.Plugger
import common.PluggerConfig
import common.PluginSettings
import common.RetryOptions
import common.TimeoutConfig
import o.EventConfig.BatchConfig
import o.EventConfig.PersistenceConfig
import o.GlobalPropsConfig
import o.MediatorBinding
import org.json.JSONObject

/*
 * Stand-in for the plugger SDK's classes that its React Native modules (com.quatelio, com.evnora) use; the SDK is
 * not served. The plugger client is common.Plugger; the events plugin hands its events to the project's events
 * framework (EventsModule: EventsMediator, EventDatabase, batches to the plugin's base URL).
 */

class RetryDelay(val time: Long, val policy: RetryPolicy)

class RetryConfig(val attempts: Int, val delay: RetryDelay, val omittedRetrialCodes: HashSet<Int>)

/** A plugin's HTTP settings: headers, base URL, retrying, the delay between requests, timeout and retries. */
class HttpConfig(
    val headers: HashMap<String, String>? = null,
    val apiBaseUrl: String?,
    val shouldRetry: Boolean,
    val requestDelayMs: Long,
    val timeoutConfig: TimeoutConfig?,
    val retryConfig: RetryConfig?
)

class BlackListingConfig(val url: String?)

class FlushInterval(val interval: Long)

/** The events plugin's settings as the React Native module builds them. */
class EventConfig private constructor(
    val httpConfig: HttpConfig?,
    val addGlobalProps: Boolean,
    val batchConfig: BatchConfig?,
    val syncEnabled: Boolean,
    val flushInterval: FlushInterval,
    val eventRows: GlobalPropsConfig,
    val persistenceEnabled: Boolean = false
) {
    class Builder(private val httpConfig: HttpConfig?, private val blackListingConfig: BlackListingConfig) {
        /** The app's start gives an auth token in place of the block list. */
        constructor(httpConfig: HttpConfig?, authToken: EventsAuthToken) : this(httpConfig, BlackListingConfig(null))

        private var addGlobalProps = true
        private var batchConfig: BatchConfig? = null
        private var syncEnabled = false
        private var flushInterval = FlushInterval(5000L)
        private var blacklistEnabled = false
        private var eventRows = GlobalPropsConfig()
        private var persistenceEnabled = false

        fun setAddGlobalProps(value: Boolean) = apply { addGlobalProps = value }
        fun setBatchConfig(value: BatchConfig?) = apply { batchConfig = value }
        fun setSyncEnabled(value: Boolean) = apply { syncEnabled = value }
        fun setFlushInterval(value: FlushInterval) = apply {
            flushInterval = value
            batchConfig = batchConfig?.let { BatchConfig(it.batchSize, value.interval) }
        }
        fun setBlacklistEnabled(value: Boolean) = apply { blacklistEnabled = value }
        fun setEventRows(value: GlobalPropsConfig) = apply { eventRows = value }
        /** The properties every event carries: the common ones and the super ones. */
        fun setDefaultProperties(value: DefaultProperties) = apply {
            eventRows = GlobalPropsConfig(false, HashMap<String, Any>().apply {
                (value.commonProperties + value.superProperties).forEach { (key, v) -> if (v != null) put(key, v) }
            }, HashMap())
        }

        /** Batches of [DEFAULT_BATCH_SIZE] events, sent at the flush interval. */
        fun setBatchingEnabled(value: Boolean) = apply { batchConfig = if (value) BatchConfig(DEFAULT_BATCH_SIZE, flushInterval.interval) else null }
        fun setPersistenceEnabled(value: Boolean) = apply { persistenceEnabled = value }
        fun setCompressionEnabled(value: Boolean) = apply {}
        fun setLoggingEnabled(value: Boolean) = apply {}
        fun setUploadRetryPolicy(value: UploadRetryPolicy) = apply {}

        fun build() = EventConfig(httpConfig, addGlobalProps, batchConfig, syncEnabled, flushInterval, eventRows, persistenceEnabled)
    }

    companion object {
        /** The in-house tracker's batch size when none is configured. */
        const val DEFAULT_BATCH_SIZE = 10
    }

    /**
     * The events framework's config: batched and stored when a batch config is given (or storing is asked for), else
     * each event sent at once. The setting `events.backend.url` (a system property), when set, is the events server.
     */
    fun toModuleConfig() = o.EventConfig(
        System.getProperty("events.backend.url") ?: httpConfig!!.apiBaseUrl!!, syncEnabled, batchConfig != null || persistenceEnabled,
        addGlobalProps, batchConfig != null,
        batchConfig ?: BatchConfig(1, flushInterval.interval), PersistenceConfig(flushInterval.interval), eventRows,
        httpConfig!!.headers ?: HashMap(), ""
    )
}

/** The events plugin: its sender is the events framework's mediator binding. */
class EventsPlugin(context: Context, config: EventConfig) {
    constructor(plugin: PluginContext) : this(plugin.context, plugin.config as EventConfig)

    private val eventSender: MediatorBinding

    init {
        val core = CoreModule().provideCoreClient()
        core.context = context
        val module = EventsModule(core, config.toModuleConfig())
        val provider = module.provideModule()
        val repository = module.provideDrsDataSource(provider)
        eventSender = module.provideMediatorBinding(
            module.provideEventsMediator(repository, provider, module.provideEventsGlobalPropsManager(repository))
        )
    }

    fun getEventSender(): MediatorBinding = eventSender

    /** The app's tracker over the sender. */
    val tracker: EventsTracker
        get() = EventsTracker(eventSender)
}

fun interface PluginFactory {
    fun create(context: Context, config: Any?): Any
}

interface PluginRegistration {
    val factory: PluginFactory
    val name: String
    val config: Any?
}

class PluginInstance(
    override val factory: PluginFactory,
    override val name: String,
    override val config: Any?
) : PluginRegistration

class FactoryHolder {
    companion object {
        /** The events plugin's factory. */
        fun createFactory(): Any = PluginFactory { context, config -> EventsPlugin(context, config as EventConfig) }

        /** The JSON object as a map; nested objects come out as Gson's maps. */
        fun convertToMap(gson: Gson, json: JSONObject): HashMap<String, Any> =
            gson.fromJson(json.toString(), object : TypeToken<HashMap<String, Any>>() {}.type)
    }
}

class PluginInitConfig(val httpConfig: HttpConfig?, val plugins: List<PluginRegistration>, val clientConfig: ClientConfig?)

/** The plugger client as the React Native modules reach it: common.Plugger. */
class PluginManager {
    class Instance {
        fun isInitialized(): Boolean = Plugger.isInitialized()

        fun initialize(config: PluginInitConfig, context: Context) {
            val network = NetworkConfig(
                config.httpConfig?.apiBaseUrl ?: "", false, 0L, config.httpConfig?.timeoutConfig ?: TimeoutConfig(5000L, false),
                RetryOptions(0, common.RetryConfig(0L, RetryPolicy.LINEAR))
            )
            Plugger.init(PluggerConfig(network, ArrayList(), ApiKeyConfig(config.clientConfig?.apiKey ?: "")), context)
            config.plugins.forEach { addPlugin(it) }
        }

        fun addPlugin(plugin: PluginRegistration) {
            Plugger.registerPlugin(
                common.PluginConfig({ plugin.factory.create(it, plugin.config) }, plugin.name, PluginSettings.Builder(false).build())
            )
        }

        @Suppress("UNCHECKED_CAST")
        fun <T> getPlugin(plugin: Plugins): T = Plugger.getPlugin(plugin) as T

        /** Plugins are told of a user change; the stand-in's plugins keep no user. */
        fun notifyPlugins() {}
    }

    companion object {
        @JvmField
        val instance = Instance()
    }
}

/** The signed-in user or guest the plugger client holds. */
object UserSession {
    var userId: String? = null
        private set
    var guestId: String? = null
        private set

    @JvmStatic
    fun setUser(userId: String) {
        this.userId = userId
    }

    @JvmStatic
    fun setGuest(guestId: String) {
        this.guestId = guestId
    }

    /** The signed-in user's refresh token, as the auth plugin reads it. */
    @JvmStatic
    fun setRefreshToken(token: String) {
        common.TokenStore.refreshToken = token
    }
}

object MapUtils {
    @JvmStatic
    fun toStringMap(map: HashMap<String, Any?>): HashMap<String, String> =
        HashMap(map.mapValues { it.value.toString() })

    /** The map as React Native's map, nested maps and lists included. */
    @JvmStatic
    fun fromReadable(map: HashMap<String, Any?>?): ReadableMap? = map?.let { readable(it) as ReadableMap }

    private fun readable(value: Any?): Any? = when (value) {
        is Map<*, *> -> JavaOnlyMap.from(value.entries.associate { it.key as String to readable(it.value) })
        is List<*> -> JavaOnlyArray.from(value.map { readable(it) })
        else -> value
    }
}

object ReadableArrays {
    /** The array's items as plain values: maps as HashMaps, arrays as ArrayLists. */
    @JvmStatic
    fun toArray(array: ReadableArray): Array<Any?> = array.toArrayList().map { plain(it) }.toTypedArray()

    private fun plain(value: Any?): Any? = when (value) {
        is ReadableMap -> HashMap(value.toHashMap().mapValues { plain(it.value) })
        is ReadableArray -> ArrayList(value.toArrayList().map { plain(it) })
        else -> value
    }
}
