package app

import o.FeatureFlagManager
import o.FeatureFlagRepository
import plugger.FeatureFlagCallback
import plugger.FlagResult
import java.lang.ref.WeakReference

/**
 * The feature-flag plugin's service as the app reads it: initialize fetches the flags when the settings say so (the
 * settings' callback hears the result); a value comes from the fetched flags, else the stored ones, else the defaults.
 */
class BaseFeatureFlagService(
    private val repository: FeatureFlagRepository,
    private val manager: FeatureFlagManager,
    private val config: FeatureFlagModuleConfig
) {
    fun initialize() {
        if (config.fetchOnInit) {
            fetch(config.callback)
        }
    }

    fun setDefaultFlags(flags: HashMap<String, HashMap<String, Any>>) = repository.setDefaultFlags(flags)

    /** The manager keeps only a weak reference to the callback. */
    fun fetch(callback: FeatureFlagCallback) = manager.fetchConfig(WeakReference(callback))

    fun getValue(key: String, defaultValue: String?): String? = manager.getValue(key) ?: defaultValue

    fun getValueWithSource(key: String): FlagResult = manager.getFlag(key)
}
