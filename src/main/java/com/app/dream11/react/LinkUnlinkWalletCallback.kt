/*
 * Passes the result code and data from a wallet link or unlink activity to the payment manager,
 * together with the wallet channel and the promise.
 */
package com.app.dream11.react

import android.content.Intent
import com.facebook.react.bridge.Promise

internal class LinkUnlinkWalletCallback(
    private val walletChannel: String?,
    private val callback: Promise,
) : (Int, Int, Intent?) -> Unit {
    override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
        D11PaymentManager.linkWalletResult(resultCode, data, walletChannel, callback)
    }
}
