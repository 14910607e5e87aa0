package com.alralin.commons

/**
 * Pages the payment returns to on success and on failure.
 */
data class PostPaymentUrl(val success: String?, val failure: String?)
