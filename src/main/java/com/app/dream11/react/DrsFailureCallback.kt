/*
 * Resolves the promise with false on any error instead of rejecting it, discarding the throwable.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise

internal class DrsFailureCallback(
    private val callback: Promise
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        callback.resolve(false)
    }
}
