package plugger

import android.content.Context
import o.Event
import o.MediatorBinding

/*
 * Stand-in for the plugger SDK's classes that the app's start (core.PluggerWrapper) uses besides those of
 * PluggerSdk.kt; the SDK is not served. The experiments and feature-flag plugins are native engines
 * (plugexperimentscpp, plugfeatureflagscpp) that can't run here: they keep their settings, an experiments refresh
 * fails, and the feature flags are the defaults given.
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

class ExperimentValue(val value: Any?)

class PluginConfigs {
    /** The experiments plugin's settings. */
    class Experiments private constructor(val callback: ExperimentsPlugin.Callback, val defaults: HashMap<String, ExperimentValue>,
                                          val network: HttpConfig?) {
        class Builder(private val callback: ExperimentsPlugin.Callback) {
            private var defaults = HashMap<String, ExperimentValue>()
            private var network: HttpConfig? = null

            fun setDefaultValues(value: HashMap<String, ExperimentValue>) = apply { defaults = value }
            fun setPersistenceEnabled(value: Boolean) = apply {}
            fun setNetworkConfig(value: HttpConfig) = apply { network = value }
            fun setFetchOnInit(value: Boolean) = apply {}
            fun build() = Experiments(callback, defaults, network)
        }
    }
}

/** The experiments plugin: its engine is native and not here, so a refresh fails. */
class ExperimentsPlugin(plugin: PluginContext) {
    interface Callback {
        fun onFailure(throwable: Throwable)

        fun onSuccess()
    }

    val experiments = Experiments()

    class Experiments {
        fun refresh(callback: Callback) = callback.onFailure(UnsupportedOperationException("experiments engine not available"))
    }
}

interface FeatureFlagCallback {
    fun onFailure(throwable: Throwable)

    fun onSuccess()
}

/** The feature-flag plugin's settings; only the default values are read. */
class FeatureFlagConfig private constructor(val defaults: HashMap<String, HashMap<String, Any>>) {
    class Builder(private val callback: FeatureFlagCallback) {
        private var defaults = HashMap<String, HashMap<String, Any>>()

        fun setRealtimeUpdates(value: Boolean) = apply {}
        fun setEnvironment(value: String) = apply {}
        fun setNetworkConfig(value: HttpConfig) = apply {}
        fun setRefreshInterval(value: Long) = apply {}
        fun setDefaultValues(value: HashMap<String, HashMap<String, Any>>) = apply { defaults = value }
        fun build() = FeatureFlagConfig(defaults)
    }
}

/** The feature flags the plugin holds: the defaults it was given, by config name. */
class FeatureFlags(val values: Map<String, HashMap<String, Any>>)

class FeatureFlagPlugin(plugin: PluginContext) {
    val featureFlags = FeatureFlags((plugin.config as FeatureFlagConfig).defaults)
}
