/*
 * Resolves the promise with true even when logout fails, ignoring the error.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise

internal class LogoutErrorCallback(private val callback: Promise) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = callback.resolve(true)
}
