package com.dream.sports.pluggermodule.config

/** How the wait between retries of a plugin's requests grows. */
enum class RetryPolicy {
    LINEAR,
    INCREMENTAL,
    QUADRATIC
}
