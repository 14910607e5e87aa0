/*
 * Handles a failed user-status update by ignoring the throwable, so nothing is reported.
 */
package com.app.dream11.chat.presenters

internal object UpdateUserStatusError : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        /* NO-OP */
    }
}
