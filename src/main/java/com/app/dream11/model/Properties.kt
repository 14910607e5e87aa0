package com.app.dream11.model

/**
 * One property of an event for an integration, and whether it is sent.
 */
data class Properties(
    val propertyName: String?,
    val enabled: Boolean?
)
