package common

import app.FeatureFlags

/**
 * The feature flags as the app reads them, over the process-wide flag store (app.FeatureFlags):
 * fetch() loads this device's flags from the server; a flag is enabled when its value is true; a
 * flag whose value is an object gives its named variable.
 */
class FeatureFlagSource {
    fun fetch() {
        FeatureFlags.refresh()
    }

    fun isEnabled(name: String): Boolean = FeatureFlags.getBoolean(name) == true

    fun getBoolean(name: String, variable: String, defaultValue: Boolean): Boolean {
        val value = (FeatureFlags.getObject(name, Map::class.java) as? Map<*, *>)?.get(variable)
        return value as? Boolean ?: defaultValue
    }
}
