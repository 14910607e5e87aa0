package com.alralin.commons.cards

/**
 * Tokenisation consent for a card: its type, texts and colours.
 */
data class ConsentData(
    val consentType: ConsentType,
    val consentMessage: String,
    val consentInfoText: String?,
    val disableMessage: String?,
    val pennyDropMessage: String?,
    val backgroundColor: String?,
    val textColor: String?,
    val tokenisationKnowMoreData: TokenizationKnowMoreData?,
    val tokenisationEnforceData: TokenizationEnforceData?,
    val preSelectConsent: Boolean
)
