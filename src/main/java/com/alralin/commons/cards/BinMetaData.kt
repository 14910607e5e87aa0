package com.alralin.commons.cards

/**
 * The card network of a BIN with its CVV and number length bounds.
 */
data class BinMetaData(
    val brand: String?,
    val issuer: String?,
    val minCvvLength: Int,
    val maxCvvLength: Int,
    val minValidLength: Int,
    val maxValidLength: Int,
    val src: String?
)
