package com.dream.sports.feature.constants

/** Where a feature flag's value came from: the server, the stored last fetch, the app's defaults, or nowhere. */
enum class FlagSource {
    SERVER,
    STORAGE,
    STATIC,
    NULL
}
