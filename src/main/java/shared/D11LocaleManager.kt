package shared

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.localeManager.D11Locale
import fonts.PreferenceStore

/**
 * The app's and the user's language, kept in the preferences ("app_language", "user_language", "lang_changed").
 * A language that isn't stored, or whose key is no D11Locale, gives the fallback.
 * They are also the stored settings the app's o.LocaleManager reads (o.LocalePrefs): the app's language is its saved one.
 */
class D11LocaleManager private constructor() : o.LocalePrefs {
    private val preferences: PreferenceStore
        get() = ServiceFactory.getInstance().device.get().storage.preferences

    private var localisationEnabled: Boolean? = null

    fun isLanguageChanged(): Boolean = preferences.getBoolean("lang_changed", false)

    fun getAppLanguage(fallback: D11Locale): D11Locale = find(preferences.getString("app_language", null)) ?: fallback

    /** The app's language, English when none is stored. */
    fun currentLocale(): D11Locale = getAppLanguage(D11Locale.ENGLISH)

    fun getUserLanguage(fallback: D11Locale): D11Locale = find(preferences.getString("user_language", null)) ?: fallback

    fun setLocalisationEnabled(enabled: Boolean?) {
        localisationEnabled = enabled
    }

    fun setPreferredLanguage(langKey: String) {
        preferences.putString("user_language", langKey)
    }

    override fun getSavedLanguage(): String? = preferences.getString("app_language", null)

    override fun getSelectedLanguage(): String? = preferences.getString("user_language", null)

    override fun setLanguage(langKey: String) = preferences.putString("app_language", langKey)

    /** Whether the language follows the device's ("lang_auto_detect"; nothing writes it). */
    override fun isAutoDetectEnabled(): Boolean = preferences.getBoolean("lang_auto_detect", false)

    private fun find(langKey: String?): D11Locale? =
        D11Locale.values().firstOrNull { it != D11Locale.UNKNOWN && it.langKey == langKey }

    companion object {
        private val instance = D11LocaleManager()

        @JvmStatic
        fun getInstance(): D11LocaleManager = instance
    }
}
