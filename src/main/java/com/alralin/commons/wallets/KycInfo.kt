package com.alralin.commons.wallets

import java.io.Serializable

/**
 * The user's KYC details for opening an in-house wallet.
 */
data class KycInfo(
    val pan: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val dateOfBirth: String? = null
) : Serializable
