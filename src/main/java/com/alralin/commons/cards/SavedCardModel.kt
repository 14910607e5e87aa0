package com.alralin.commons.cards

/**
 * A saved card as the saved-card list shows it.
 */
data class SavedCardModel(
    val cardNumber: String?,
    val category: String,
    val cardToken: String?,
    val expiryMonth: String?,
    val expiryYear: String?,
    val issuer: String?,
    val cardType: String?,
    val artworkSrc: String?,
    val nickname: String?,
    val nameOnCard: String?,
    val isAvailable: Boolean?,
    val errorMessage: String?,
    val promotionText: String?,
    val health: InstrumentHealth
)
