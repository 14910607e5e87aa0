package common

/**
 * The feature-flag side of the core services.
 */
class FeatureServices(private val featureFlags: FeatureFlagSource) {
    fun getFeatureFlags(): FeatureFlagSource = featureFlags
}
