/*
 * Wallet option; only name and icon reach the base, while the nullable link and recharge flags
 * stay here.
 */
package com.alralin.commons.pay_instrument

data class WalletInstrument(
    val name: String,
    val code: String,
    val isLinkable: Boolean?,
    val isRechargeable: Boolean?,
    override val iconUrl: String?
) : PaymentInstrument(name, null, null, iconUrl)
