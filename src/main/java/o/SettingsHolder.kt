package o

import fonts.PreferenceStore

/** Holds the provider of the app's settings that o.ThemedContext sets (DreamApplication's settings). */
object SettingsHolder {
    private var provider: (() -> PreferenceStore)? = null

    @JvmStatic
    fun setProvider(provider: () -> PreferenceStore) {
        this.provider = provider
    }
}
