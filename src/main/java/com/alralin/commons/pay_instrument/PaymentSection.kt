/*
 * Pairs a section title with its ordered list of Element entries.
 */
package com.alralin.commons.pay_instrument

data class PaymentSection(
    val title: String,
    val elements: List<Element>
)
