package com.alralin.commons.cards

/**
 * Where a card BIN is looked up from: a payment, or managing saved payment options.
 */
enum class BinDetailsPaymentFlow {
    NORMAL,
    MANAGE_PAYMENTS
}
