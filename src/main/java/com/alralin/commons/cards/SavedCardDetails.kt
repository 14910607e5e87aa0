package com.alralin.commons.cards

/**
 * One saved card with its tokenisation consent.
 */
data class SavedCardDetails(
    val cardToken: String,
    val cardNumber: String?,
    val cardExpiryYear: String?,
    val cardExpiryMonth: String?,
    val cardType: String?,
    val cardIssuer: String?,
    val cardBrand: String?,
    val nickname: String?,
    val nameOnCard: String?,
    val isExpired: Boolean,
    val artworkSrc: String?,
    val consentData: ConsentData
)
