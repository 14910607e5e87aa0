package o

import android.app.Activity
import android.content.Intent
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import io.reactivex.disposables.CompositeDisposable
import sdk.WalletUnlinker

/**
 * Paytm's session: its charge is PaytmPaymentHandler (the backend's order paid through the Paytm SDK, then verified),
 * its auto-debit AutoDebitSession, its OTP WalletOtpService and its unlink WalletUnlinker. It links through the wallet
 * link screen, not this session.
 */
class PaytmSession(
    base64Request: String,
    checksum: String,
    offerTags: ArrayList<String>?,
    amount: Double?
) : WalletSession, ActivityResultHandler {
    private val payment = PaytmPaymentHandler(base64Request, checksum, offerTags, amount)
    private val disposables = CompositeDisposable()

    override val autoDebitHandler = AutoDebitSession(base64Request, checksum, offerTags, amount)
    override val unlinkHandler = WalletUnlinker(base64Request, checksum)
    override val otpHandler = WalletOtpService(base64Request, checksum)
    override val kycHandler: KycHandler? = null
    override val autoOrderHandler: AutoOrderHandler? = null

    override fun linkAccountFlow(): CenteredConnection? = null

    override fun chargeFlow(): PaymentFlow = payment

    override fun fetchWalletDetails(id: String, token: String, listener: ResponseListener<WalletDetails>) =
        loadWalletDetails(disposables, id, token, Wallet.PAYTM, listener)

    /** The SDK's result (request code 777) goes to the charge. */
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        payment.handleActivityResult(requestCode, resultCode, data)
    }

    override fun release() {
        payment.dispose()
        autoDebitHandler.dispose()
        otpHandler.dispose()
        unlinkHandler.clear()
        disposables.dispose()
    }
}
