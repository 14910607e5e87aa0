package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.WalletDetails

/** One wallet's flows and handlers for one request, as WalletDispatcher and WalletActivity use them; a wallet without one gives null. */
interface WalletSession {
    fun linkAccountFlow(): CenteredConnection?
    fun chargeFlow(): PaymentFlow?
    val autoDebitHandler: AutoDebitHandler?
    val unlinkHandler: UnlinkHandler?
    val otpHandler: OtpHandler?
    val kycHandler: KycHandler?
    val autoOrderHandler: AutoOrderHandler?

    /**
     * Needs both an id and a token; the details arrive through the listener.
     */
    fun fetchWalletDetails(id: String, token: String, listener: ResponseListener<WalletDetails>)

    fun release()
}
