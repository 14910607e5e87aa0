package o

import android.content.Context

/** The app's languages: those the remote config turns off. */
class LocalisationManager private constructor() {
    var disabledLanguages: List<String> = emptyList()
        private set

    fun setDisabledLanguages(context: Context, languages: List<String>?) {
        disabledLanguages = languages ?: emptyList()
    }

    companion object {
        private val instance = LocalisationManager()

        @JvmStatic
        fun getInstance(): LocalisationManager = instance
    }
}
