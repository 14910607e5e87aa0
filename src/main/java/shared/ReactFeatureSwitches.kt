package shared

/** The feature switch React asks about: whether the app's feature switching is on (feature flag). */
object FeatureFlagMapping {
    @JvmStatic
    fun isFeatureSwitchEnabled(): Boolean = app.FeatureFlags.getBoolean("is_feature_switch_enabled") == true
}

/** Whether React screens fetch their own data rather than get it from native code (feature flag). */
object ReactDataFetchConfig {
    @JvmStatic
    fun shouldFetchDataOnReact(): Boolean = app.FeatureFlags.getBoolean("should_fetch_data_on_react") == true
}
