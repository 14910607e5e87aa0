package com.alralin.commons.cards

/**
 * What the server knows of a card's first digits.
 */
data class BinInfo(
    val bin: String?,
    val binMetaData: BinMetaData,
    val issuer: String?,
    val health: InstrumentHealth?,
    val supportsSubscription: Boolean?,
    val shouldBlockPayment: Boolean,
    val consentData: ConsentData
)
