package com.dream.sports.pluggermodule.playground

/** The plugins that plug into the client, by the name each registers under. */
enum class Plugins(val pluginName: String) {
    EVENTS("events"),
    EXPERIMENTS("experiments"),
    FEATURE_FLAG("featureFlag"),
    AUTH_PROVIDER("authProvider"),
    AUTH_CONSUMER("authConsumer")
}
