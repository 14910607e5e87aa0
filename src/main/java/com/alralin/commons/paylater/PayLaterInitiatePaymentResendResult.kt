package com.alralin.commons.paylater

/**
 * The outcome of resending a pay-later OTP and how many tries remain.
 */
data class PayLaterInitiatePaymentResendResult(
    val status: Boolean,
    val attemptsRemaining: Int
)
