package o

import android.app.Activity
import android.content.Intent
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import wallet.WalletUnlinker

/**
 * The in-house wallet's session: its charge is the wallet's payment page (AlraLinPayment, at the charge URL its
 * auto-debit answered), its auto-debit WalletAutoDebitHandler, its OTP WalletOtpFlow, its KYC WalletOtpValidator, its order
 * WalletOrderFlow (onboarding's), its unlink WalletUnlinker. It links by OTP on the
 * wallet link screen, not by a flow of this session.
 */
class AlraLinSession(
    activity: Activity?,
    requestCode: Int?,
    base64Request: String,
    checksum: String,
    offerTags: ArrayList<String>?,
    chargeUrl: String?,
    amount: Double?
) : WalletSession, ActivityResultHandler {
    private val payment = AlraLinPayment(base64Request, checksum, chargeUrl, amount)
    private val disposables = CompositeDisposable()

    override val autoDebitHandler: AutoDebitHandler = WalletAutoDebitHandler(activity, requestCode, base64Request, checksum, offerTags, amount)
    private val unlinker = WalletUnlinker(base64Request, checksum)
    override val unlinkHandler: UnlinkHandler = unlinker
    override val otpHandler = WalletOtpFlow(base64Request, checksum)
    override val kycHandler = WalletOtpValidator(base64Request, checksum)
    override val autoOrderHandler = WalletOrderFlow(base64Request, checksum)

    override fun linkAccountFlow(): CenteredConnection? = null

    override fun chargeFlow(): PaymentFlow = payment

    override fun fetchWalletDetails(id: String, token: String, listener: ResponseListener<WalletDetails>) =
        loadWalletDetails(disposables, id, token, Wallet.ALRALIN, listener)

    /** The payment page's result (request code 1511) goes to the payment. */
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        payment.onActivityResult(requestCode, resultCode, data)
    }

    override fun release() {
        payment.dispose()
        autoDebitHandler.dispose()
        unlinker.dispose()
        otpHandler.dispose()
        kycHandler.dispose()
        autoOrderHandler.dispose()
        disposables.dispose()
    }
}

/** A wallet's details from the backend, as a session fetches them: Loading, then the details or the failure, on the main thread. */
internal fun loadWalletDetails(disposables: CompositeDisposable, id: String, token: String, wallet: Wallet, listener: ResponseListener<WalletDetails>) {
    disposables.add(WalletApi.fetchBalance(id, token, wallet)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { listener.onEvent(Response.Loading) }
        .subscribe({ listener.onEvent(Response.Complete(it)) }, { listener.onEvent(Response.Error(it)) }))
}
