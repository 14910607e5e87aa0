package plugger

import android.content.Context
import com.dream.sports.feature.constants.FlagSource
import com.google.gson.JsonElement
import o.Event
import o.MediatorBinding

/*
 * Stand-in for the plugger SDK's classes that the app's start (core.PluggerWrapper) uses besides those of
 * PluggerSdk.kt; the SDK is not served. The experiments and feature-flag plugins are native engines
 * (plugexperimentscpp, plugfeatureflagscpp) that can't run here: the experiments plugin keeps its settings, a fetch or
 * refresh fails, and the experiments are the defaults given; the feature-flag plugin runs the tree's own code
 * (app.FeatureFlagInitializer, o.FeatureFlagManager).
 */

/** What the client hands a plugin it makes: the app's context and the plugin's settings. */
class PluginContext(val context: Context, val config: Any?)

/** A plugin as the app's start registers it: made from what the client hands it. */
class PluginEntry(create: (PluginContext) -> Any, override val name: String, override val config: Any?) : PluginRegistration {
    override val factory = PluginFactory { context, config -> create(PluginContext(context, config)) }
}

/** The events plugin's tracker: events go to the events framework, user properties become its global properties. */
class EventsTracker(private val sender: MediatorBinding) {
    fun sendEvent(event: Event) = sender.sendEvent(event)

    fun setUserProperties(properties: HashMap<String, Any?>) =
        sender.addProperties(HashMap<String, Any>().apply { properties.forEach { (key, value) -> if (value != null) put(key, value) } })
}

class EventsAuthToken(val token: String)

class DefaultProperties(val commonProperties: HashMap<String, Any?>, val superProperties: HashMap<String, Any?>)

class UploadRetryPolicy(val attempts: Int, val delayMs: Long)

/** An experiment's value as the engine holds it: its variables, as JSON (JS's defaults come as Gson's JSON trees). */
typealias ExperimentValue = JsonElement

/** An experiment's variant as the plugin reports it to JS: the experiment's variables. */
class ExperimentVariant(val variables: ExperimentValue)

class PluginConfigs {
    /** The experiments plugin's settings. */
    class Experiments private constructor(val callback: ExperimentsPlugin.ExperimentsCallback, val defaults: HashMap<String, ExperimentValue>,
                                          val network: HttpConfig?) {
        class Builder(private val callback: ExperimentsPlugin.ExperimentsCallback) {
            private var defaults = HashMap<String, ExperimentValue>()
            private var network: HttpConfig? = null

            fun setDefaultValues(value: HashMap<String, ExperimentValue>) = apply { defaults = value }
            fun setPersistenceEnabled(value: Boolean) = apply {}
            fun setNetworkConfig(value: HttpConfig?) = apply { network = value }
            fun setFetchOnInit(value: Boolean) = apply {}

            // The same settings under the names the experiments library's React module gives them.
            fun setValues(value: HashMap<String, ExperimentValue>) = setDefaultValues(value)
            fun setHttpConfig(value: HttpConfig?) = setNetworkConfig(value)
            fun setShouldFetchOnInit(value: Boolean) = setFetchOnInit(value)
            fun setShouldRefreshDRSOnForeground(value: Boolean) = apply {}
            fun build() = Experiments(callback, defaults, network)
        }
    }
}

/**
 * The experiments plugin: its engine is native and not here, so a fetch or refresh fails and the experiments are the
 * defaults given, each a JSON object of its variables.
 */
class ExperimentsPlugin(plugin: PluginContext) {
    interface ExperimentsCallback {
        fun onFailure(throwable: Throwable)

        fun onSuccess()
    }

    val client = Experiments((plugin.config as PluginConfigs.Experiments).defaults)

    class Experiments(private val values: HashMap<String, ExperimentValue>) {
        fun refresh(callback: ExperimentsCallback) = callback.onFailure(UnsupportedOperationException("experiments engine not available"))

        fun fetchExperiments(attributes: HashMap<String, ExperimentValue>, callback: ExperimentsCallback) = refresh(callback)

        /** The experiment's variables. */
        fun getVariant(key: String): ExperimentValue? = values[key]

        fun getVariants(): HashMap<String, ExperimentVariant> = HashMap(values.mapValues { ExperimentVariant(it.value) })

        /** The experiment's variable, else the default. */
        fun getBoolean(key: String, variable: String, defaultValue: Boolean?): Boolean? =
            primitive(key, variable)?.takeIf { it.isBoolean }?.asBoolean ?: defaultValue

        fun getNumber(key: String, variable: String, defaultValue: Boolean?): Long? = primitive(key, variable)?.takeIf { it.isNumber }?.asLong

        fun getString(key: String, variable: String, defaultValue: Boolean?): String? = primitive(key, variable)?.asString

        private fun primitive(key: String, variable: String) =
            values[key]?.takeIf { it.isJsonObject }?.asJsonObject?.get(variable)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive
    }
}

/** The experiments plugin's factory, as the experiments library's React module registers it. */
class ExperimentsPluginProvider {
    companion object {
        fun create(): Any = PluginFactory { context, config -> ExperimentsPlugin(PluginContext(context, config)) }
    }
}

interface FeatureFlagCallback {
    fun onFailure(throwable: Throwable)

    fun onSuccess()
}

/**
 * The feature-flag plugin's settings: the callback of the fetch at start, the server (`flags.backend.url`, a system
 * property, when set), the fetch interval in seconds, whether to fetch at start and on coming to the foreground, and
 * the default values (by config name).
 */
class FeatureFlagConfig private constructor(
    override val callback: FeatureFlagCallback, private val defaults: HashMap<String, HashMap<String, Any>>, private val network: HttpConfig?,
    override val refreshInterval: Long, override val fetchOnInit: Boolean, override val fetchOnForeground: Boolean
) : app.PluginConfig, app.FeatureFlagModuleConfig {
    override val baseUrl: String? get() = System.getProperty("flags.backend.url") ?: network?.apiBaseUrl

    fun hasDefaultFlags() = defaults.isNotEmpty()

    fun getDefaultFlags() = defaults

    class Builder(private val callback: FeatureFlagCallback) {
        private var defaults = HashMap<String, HashMap<String, Any>>()
        private var network: HttpConfig? = null
        private var interval = 0L
        private var onInit = true
        private var onForeground = false

        fun setRealtimeUpdates(value: Boolean) = apply {}
        fun setEnvironment(value: String) = apply {}
        fun setNetworkConfig(value: HttpConfig?) = apply { network = value }
        fun setRefreshInterval(value: Long) = apply { interval = value }
        fun setDefaultValues(value: HashMap<String, HashMap<String, Any>>?) = apply { if (value != null) defaults = value }

        // The same settings under the names the feature-flag library's React module gives them.
        fun httpConfig(value: HttpConfig?) = setNetworkConfig(value)
        fun fetchInterval(value: Long) = setRefreshInterval(value)
        fun shouldFetchOnInit(value: Boolean) = apply { onInit = value }
        fun defaultValues(value: HashMap<String, HashMap<String, Any>>?) = setDefaultValues(value)
        fun shouldFetchOnForeground(value: Boolean) = apply { onForeground = value }
        fun build() = FeatureFlagConfig(callback, defaults, network, interval, onInit, onForeground)
    }
}

/** A flag's value and where it came from. */
class FlagResult(val value: String?, val source: FlagSource)

/** The feature flags the plugin hands the app: the service of the tree's feature-flag module. */
typealias FeatureFlags = app.BaseFeatureFlagService

/** The feature-flag plugin: the tree's initializer sets it up from its settings (fetched flags, stored ones, defaults). */
class FeatureFlagPlugin(plugin: PluginContext) {
    val featureFlags: FeatureFlags =
        app.FeatureFlagInitializer().apply { setup(plugin.context, plugin.config as FeatureFlagConfig) }.featureFlagService
}

/** The feature-flag plugin's factory, as the feature-flag library's React module registers it. */
class FeatureFlagPluginFactory {
    class Creator {
        fun create(): Any = PluginFactory { context, config -> FeatureFlagPlugin(PluginContext(context, config)) }
    }

    companion object {
        @JvmField
        val creator = Creator()
    }
}
