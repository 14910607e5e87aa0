/*
 * Resolves the promise with true when the Unit result arrives, so success and failure both
 * resolve.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise

internal class DrsSuccessCallback(
    private val callback: Promise
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        callback.resolve(true)
    }
}
