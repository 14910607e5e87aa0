package com.alralin.commons

/**
 * A failure the payments SDK reports: its code (FE… from the app, GQL… from the server) and text.
 */
data class ErrorResult(val code: String?, val description: String?) : Throwable(description) {
    companion object {
        @JvmStatic
        fun unknown(): ErrorResult = ErrorResult("FE000", "Something went wrong")

        @JvmStatic
        fun userCancelled(): ErrorResult = ErrorResult("FE002", "Payment cancelled by user")
    }
}
