package com.app.dream11.localeManager

/** The app's languages by their language key; UNKNOWN stands for any other key. */
enum class D11Locale(val langKey: String) {
    ENGLISH("en"),
    HINDI("hi"),
    KANNADA("kn"),
    MARATHI("mr"),
    UNKNOWN("");

    /** The language code of Android's Locale for this language: the language key. */
    val androidLangKey: String
        get() = langKey

    /** On until the app disables the language (o.LocaleManager.disableLanguages), for the rest of the process. */
    var isEnabled: Boolean = true
        private set

    fun disableLocale() {
        isEnabled = false
    }

    companion object {
        /** The language of a language key, UNKNOWN for any other key. */
        fun valueOf(langKey: String?): D11Locale = entries.firstOrNull { it != UNKNOWN && it.langKey == langKey } ?: UNKNOWN
    }
}
