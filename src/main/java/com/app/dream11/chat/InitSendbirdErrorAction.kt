/*
 * Runs the optional error callback, and does nothing when it is null.
 */
package com.app.dream11.chat

internal class InitSendbirdErrorAction(private val error: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        error?.invoke()
    }
}
