package com.alralin.commons.wallets

import java.io.Serializable

/**
 * A headed group of wallet benefits.
 */
data class Section(
    val heading: String?,
    val subSections: List<SubSection>?
) : Serializable
