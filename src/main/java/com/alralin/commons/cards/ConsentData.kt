package com.alralin.commons.cards

/**
 * Tokenisation consent for a card: its type, texts and colours.
 */
data class ConsentData(
    val consentType: ConsentType,
    val consentMessage: String,
    val consentInfoText: String?,
    val disableMessage: String?,
    val pennyDropInfoText: String?,
    val backgroundColor: String?,
    val textColor: String?,
    val knowMoreData: TokenizationKnowMoreData?,
    val tokenEnforceData: TokenizationEnforceData?,
    val preSelectConsent: Boolean
)
