package com.app.dream11.localeManager

/** The app's languages by their language key; UNKNOWN stands for any other key. */
enum class D11Locale(val langKey: String) {
    ENGLISH("en"),
    HINDI("hi"),
    KANNADA("kn"),
    MARATHI("mr"),
    UNKNOWN("")
}
