package com.alralin.commons.wallets

/**
 * What a payment option row shows.
 */
interface PayInstrumentItemDetails {
    fun getTitle(): String
    fun getSubtitle(): String?
    fun getOtherInfo(): String
    fun getIconUrl(): String?
}
