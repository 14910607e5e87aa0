package app

import android.content.Context
import plugger.FeatureFlagCallback

/** A plugin as the plugger client sets it up: with the app's context and the plugin's settings. */
interface FeaturePlugin {
    fun setup(context: Context, config: PluginConfig)
}

/** A plugin's settings as its core component reads them: the base URL of its server. */
interface PluginConfig {
    val baseUrl: String?
}

/** The feature-flag module's settings: who hears the fetch at start, the fetch interval and when to fetch. */
interface FeatureFlagModuleConfig {
    val callback: FeatureFlagCallback
    val refreshInterval: Long
    val fetchOnInit: Boolean
    val fetchOnForeground: Boolean
}
