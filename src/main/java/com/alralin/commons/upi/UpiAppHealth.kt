package com.alralin.commons.upi

import com.alralin.commons.HealthStatus

/**
 * Health of a UPI app or of UPI collect as the server reports it; rank orders the app list.
 */
data class UpiAppHealth(
    val healthStatus: HealthStatus,
    val disablePayment: Boolean,
    val rank: Int,
    val message: String?,
    val icon: String,
    val textColor: String?,
    val background: String?
) {
    val healthStatusIdentifier: Int
        get() = rank
}
