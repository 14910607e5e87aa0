/*
 * Optional wallet extras: bonus, available and winning amounts, download link, sections.
 */
package com.alralin.commons.wallets

import java.io.Serializable

data class WalletMetaMapDetails(
    val bonus:Double?,
    val availableAmount:Double?,
    val download: DownloadLink?,
    val sections: List<Section>?,
    val winningAmount: Double?): Serializable
