// Stand-in for the unserved Sendbird Chat SDK: the error type with the codes the app checks.
package com.sendbird.android.exception

open class SendbirdException(message: String?, val code: Int) : Exception(message) {
    companion object {
        const val ERR_REQUEST_FAILED = 800220
        const val ERR_ACK_TIMEOUT = 800180
        const val ERR_NETWORK = 800120
        const val ERR_CONNECTION_REQUIRED = 800101
        const val ERR_FILE_UPLOAD = 800240
        const val ERR_INVALID_PARAMETER = 800110
        const val ERR_RATE_LIMIT_EXCEEDED = 900200
        const val ERR_RESOURCE_NOT_FOUND = 400201
        const val ERR_NOT_AUTHORIZED = 400108
        const val ERR_INVALID_ACCESS_TOKEN = 400302
        const val ERR_CHANNEL_FROZEN = 900050
        const val ERR_USER_MUTED = 900041
        const val ERR_USER_BANNED = 900020
        /** A removed (banned) user's join of the group again. */
        const val ERR_REMOVED_FROM_CHANNEL = 400750
        /** A removal (ban) of a user who is removed already. */
        const val ERR_ALREADY_REMOVED = 400202
    }
}
