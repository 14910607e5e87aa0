/*
 * Resolves the promise with the referral link string received on success.
 */
package com.app.dream11.react

import com.facebook.react.bridge.Promise

internal class ReferralLinkSuccessCallback(
    private val promise: Promise
) : (String) -> Unit {
    override fun invoke(s: String) {
        promise.resolve(s)
    }
}
