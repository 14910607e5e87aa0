package com.dream.sports.pluggermodule.network

/** The plugin requests: their HTTP method and their path under the plugin's base URL. */
enum class RequestType(val method: String, val path: String) {
    POST_EVENTS("POST", "events"),
    EVENTS_CLIENT_CONFIG("GET", "clientConfig"),
    FETCH_FEATURE_FLAGS_POST("POST", "featureFlags")
}
