package com.alralin.commons.cards

import com.alralin.commons.HealthStatus

/**
 * Health of a card or its bank as the server reports it.
 */
data class InstrumentHealth(
    val healthStatus: HealthStatus,
    val message: String?,
    val disablePayment: Boolean,
    val icon: String,
    val textColor: String?,
    val backgroundColor: String? = null,
    val shouldBlock: Boolean = false
)
