/*
 * Net banking option, passing only its name and icon to the PaymentInstrument base.
 */
package com.alralin.commons.pay_instrument

data class NetBankingInstrument(
    val name: String,
    val code: String,
    override val iconUrl: String?
) : PaymentInstrument(name, null, null, iconUrl)
