package com.alralin.commons.wallets

// Unlink account
data class UnlinkResult (
    val message: String
)
