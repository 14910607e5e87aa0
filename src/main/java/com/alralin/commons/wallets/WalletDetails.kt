/*
 * Describes a wallet's link status, balance, limits and optional metadata, and presents them as a
 * payment-instrument item with the wallet name as title and the balance as extra info.
 */
package com.alralin.commons.wallets

import java.io.Serializable

data class WalletDetails(
    val wallet: Wallet,
    val isLinked: Boolean,
    val balance: Double?,
    val displayMessage: String? = null,
    val transactionPossible: Boolean = true,
    val accountExists: Boolean? = null,

    val creditLimit: Double? = null,
    val debitLimit: Double? = null,
    var walletMetaMapDetails: WalletMetaMapDetails? = null
) : PayInstrumentItemDetails, Serializable {

    override fun getTitle(): String {
        return wallet.name
    }

    override fun getSubtitle(): String? {
        return null
    }

    /**
     * A null balance turns into the text "null" through Kotlin's nullable toString.
     */
    override fun getOtherInfo(): String {
        return balance.toString()
    }

    override fun getIconUrl(): String? {
        return null
    }
}
