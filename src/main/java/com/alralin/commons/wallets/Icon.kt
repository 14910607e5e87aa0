package com.alralin.commons.wallets

import java.io.Serializable

/**
 * An image by its address.
 */
data class Icon(val src: String?) : Serializable
