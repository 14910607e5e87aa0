package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.WalletDetails

interface WalletSession : WalletFeature {
    fun items(): AutoDebitFeature
    fun refresh(): RefreshFeature
    fun onItemsUpdated(): ItemsUpdate
    fun autoRead(): AutoReadFeature
    fun otpLanded(): OtpLandedFeature

    fun adapter(): UnlinkFeature
    fun walletAction(): WalletActionFeature

    /**
     * Needs both an id and a token; the details arrive through the listener.
     */
    fun fetchWalletDetails(id: String, token: String, listener: ResponseListener<WalletDetails>)
}
