package com.alralin.commons.pay_instrument

/** One entry of a payment section (the section's elements). */
interface Element

/**
 * A payment instrument as a section shows it: its title, an optional subtitle and tag (the UPI app's name), its icon.
 * Written from the instruments' calls (net banking, UPI, wallet): they pass these four and override the icon.
 */
abstract class PaymentInstrument(
    val title: String,
    val subtitle: String?,
    val tag: String?,
    open val iconUrl: String?
) : Element
