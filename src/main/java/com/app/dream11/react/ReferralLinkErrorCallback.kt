/*
 * Rejects the promise with the throwable itself when the referral link request fails.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise

internal class ReferralLinkErrorCallback(
    private val promise: Promise
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        promise.reject(e)
    }
}
