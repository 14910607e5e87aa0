/*
 * Wraps one UUID string in a data class compared by value.
 */
package com.app.dream11.chat.rncjhelper

data class ContestAwaitCallbacks(
    val awaitCallbackUuid: String,
)
