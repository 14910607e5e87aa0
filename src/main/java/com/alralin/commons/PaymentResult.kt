package com.alralin.commons

/**
 * The outcome of a payment as the server reports it; status 1 is a success.
 */
data class PaymentResult(
    val status: Int?,
    val statusName: String?,
    val orderId: String?,
    val amount: Double?,
    val transactionId: String?,
    val subStatus: Int?,
    val subStatusName: String?,
    val paymentMode: String?,
    val currency: String?
) : java.io.Serializable
