package com.alralin.commons

/**
 * Receives each step of a payment call.
 */
fun interface ResponseListener<T> {
    fun onEvent(response: Response<T>)
}
