package com.alralin.commons.paylater

/**
 * Whether the user may pay later and whether the account is already linked.
 */
data class PayLaterAvailbilityDetails(
    val isEligible: Boolean,
    val isLinked: Boolean
)
