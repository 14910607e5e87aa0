package shared

import core.PluggerWrapper

/** What React asks of the plugger's settings. */
object PluggerConfig {
    /** Whether the feature flags come through the plugger: its feature-flag plugin runs (the app's start registers it). */
    @JvmStatic
    fun isFeatureFlagEnabled(): Boolean = PluggerWrapper.getOrCreateFeature() != null
}
