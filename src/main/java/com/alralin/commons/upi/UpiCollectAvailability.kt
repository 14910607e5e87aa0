package com.alralin.commons.upi

/**
 * Whether paying by UPI ID is enabled, with its health.
 */
data class UpiCollectAvailability(
    val isAvailable: Boolean = false,
    val health: UpiAppHealth? = null
)
