package com.alralin.commons.wallets

/**
 * Whether a wallet order adds money or takes it.
 */
enum class WalletOrderType {
    CREDIT,
    DEBIT
}
