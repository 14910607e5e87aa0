package com.alralin.commons.wallets

/**
 * The wallets the SDK can link and charge.
 */
enum class Wallet {
    PAYTM,
    PHONEPE,
    AMAZONPAY,
    MOBIKWIK,
    ALRALIN
}
