package com.alralin.commons.upi

import com.alralin.commons.AvailabilityCode

/**
 * Whether a UPI way of paying can be used, and why not.
 */
data class UpiAvailability(
    val upi: UPI,
    val isAvailable: Boolean,
    val availabilityCode: AvailabilityCode
)
