package com.alralin.commons.cards

/**
 * A card as the user entered it, to pay with or to save.
 */
data class CardDetails(
    val cardNumber: String,
    val cvv: String,
    val month: Int,
    val year: Int,
    val nameOnCard: String,
    val nickName: String
)
