/*
 * UPI option whose base fields depend on whether a VPA is set.
 */
package com.alralin.commons.pay_instrument

data class UpiInstrument(
    val name: String,
    val code: String,
    val appName: String?,
    val vpa: String?,
    override val iconUrl: String?
) : PaymentInstrument(
    if (vpa.isNullOrEmpty()) name else vpa,
    name,
    if (vpa.isNullOrEmpty()) null else appName,
    iconUrl
)
