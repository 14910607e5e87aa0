package com.alralin.commons.constants

object Constants {
    object ErrorMessages {
        /** The message of the FE005 error a wallet's session answers for a step it has no handler for. */
        fun unsupported(operation: String, wallet: String): String = "$operation is not supported for $wallet"
    }
}
