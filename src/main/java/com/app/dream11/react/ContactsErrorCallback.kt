/*
 * Rejects the promise with code 101 and a fixed message, ignoring the throwable's details.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise

internal class ContactsErrorCallback(
    private val callback: Promise
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        callback.reject("101", "Cannot fetch contacts")
    }
}
