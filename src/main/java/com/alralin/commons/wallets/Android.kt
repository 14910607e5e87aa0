package com.alralin.commons.wallets

import java.io.Serializable

/**
 * Where to get the wallet's Android app: its store page or a direct download.
 */
data class Android(
    val store: String?,
    val download: String?
) : Serializable
