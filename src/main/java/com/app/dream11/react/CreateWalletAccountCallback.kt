/*
 * Forwards a wallet account activity result to the payment manager with the wallet name, where
 * null becomes an empty string, and the bridge's app feature.
 */
package com.app.dream11.react

import android.content.Intent

internal class CreateWalletAccountCallback(
    private val walletName: String?,
    private val reactBridge: Dream11ReactBridge,
) : (Int, Int, Intent?) -> Unit {
    override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
        D11PaymentManager.handleWalletAccountResult(
            requestCode,
            resultCode,
            data,
            walletName.orEmpty(),
            reactBridge.appFeature,
        )
    }
}
