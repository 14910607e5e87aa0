/*
 * Holds a pay-later payment's due date and transaction reference, both as plain strings.
 */
package com.alralin.commons.paylater

data class PayLaterInitiatePaymentResult(
    val dueDate: String,
    val transactionRefNo: String
)
