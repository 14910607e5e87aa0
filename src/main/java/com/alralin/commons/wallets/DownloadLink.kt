package com.alralin.commons.wallets

import java.io.Serializable

/**
 * Download links of the wallet's apps.
 */
data class DownloadLink(val android: Android?) : Serializable
