package o

import android.content.Context

/** The app's languages: those the remote config turns off are switched off by the app's o.LocaleManager. */
class LocalisationManager private constructor() {
    fun setDisabledLanguages(context: Context, languages: List<String>?) {
        LocaleManager.requireInstance().disableLanguages(context, languages ?: emptyList())
    }

    companion object {
        private val instance = LocalisationManager()

        @JvmStatic
        fun getInstance(): LocalisationManager = instance
    }
}
