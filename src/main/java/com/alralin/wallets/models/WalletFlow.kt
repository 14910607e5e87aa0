package com.alralin.wallets.models

/** What WalletActivity runs for its wallet: NONE (nothing; the screen closes), linking or a charge. */
enum class WalletFlow {
    NONE,
    LINK_ACCOUNT,
    CHARGE
}
