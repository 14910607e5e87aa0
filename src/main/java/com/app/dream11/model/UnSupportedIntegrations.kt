package com.app.dream11.model

/**
 * The client config's list of analytics integrations this app does not support.
 */
data class UnSupportedIntegrations(
    val unSupportedIntegrations: List<String>?
)
