/*
 * Handles query errors by printing their stack trace; nothing is rethrown.
 */
package com.app.dream11.chat

internal object QueryErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
    }
}
