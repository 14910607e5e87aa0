package com.dream.sports.feature.constants

/** Where a flag's value was read from, as the flag logs name it. */
enum class LogMetaConfigValueSource {
    SERVER,
    STORAGE,
    DEFAULT_CONSUMER,
    DEFAULT_FALLBACK
}
