package com.alralin.commons

/**
 * What a payment call reports to its listener: loading, then either the data or the failure.
 */
sealed class Response<out T> {
    object Loading : Response<Nothing>()

    data class Complete<T>(val data: T) : Response<T>()

    data class Error<T>(val throwable: Throwable) : Response<T>()
}
