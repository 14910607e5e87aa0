/*
 * Runs the PhonePe wallet OTP flow: sending an OTP to a mobile number, then validating the entered
 * OTP to link the wallet and report its details. Each request carries the base64 request and
 * checksum, runs on the IO scheduler and delivers Loading, then Complete or Error, to the caller's
 * listener on the main thread. Every stage also logs wallet analytics with an AuthModel decoded
 * lazily from the request. All subscriptions go into one CompositeDisposable, so dispose stops
 * delivery for every pending call; verifyOtp needs the validateToken returned by an earlier
 * sendOtp.
 */
package fonts

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import com.app.dream11.core.factory.ServiceFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import o.OtpHandler
import o.WalletAnalytics
import o.WalletApi
import o.isTransactionPossible

internal class PhonePeWalletOtpGateway(val base64Request: String, private val checksum: String) : OtpHandler {

    /**
     * Collects every subscription made by sendOtp and verifyOtp so a single dispose call cancels
     * them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Decoded from base64Request on first access, then reused for analytics and for the
     * transaction amount.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    /**
     * The device ID is read on each call; isResend only changes the analytics event, not the
     * request.
     */
    override fun sendOtp(mobileNumber: String, isResend: Boolean, sendOtpListener: ResponseListener<SendOtpResult>) {
        disposables.add(
            WalletApi.sendOtp(
                base64Request = base64Request,
                checksum = checksum,
                mobileNumber = mobileNumber,
                deviceId = ServiceFactory.getInstance().getDeviceInfo().deviceId,
                wallet = Wallet.PHONEPE
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onSendOtpLoading(sendOtpListener, isResend) }
                .subscribe({
                    onSendOtpSuccess(sendOtpListener, mobileNumber, it!!)
                }, {
                    onSendOtpError(sendOtpListener, it)
                })
        )
    }

    /**
     * Called from doOnSubscribe, so the listener sees Loading before the network call starts.
     */
    private fun onSendOtpLoading(sendOtpListener: ResponseListener<SendOtpResult>, isResend: Boolean) {
        sendOtpListener.onEvent(Response.Loading)
        WalletAnalytics.INSTANCE.logWalletNumberSubmitted(authModel, Wallet.PHONEPE.name, isResend)
    }

    private fun onSendOtpSuccess(
        sendOtpListener: ResponseListener<SendOtpResult>,
        mobileNumber: String,
        walletSendOtp: WalletSendOtpMutation.WalletOtpSend
    ) {
        // The server's status from the send result is logged with the success flag.
        WalletAnalytics.INSTANCE.logWalletNumberSubmitStatus(authModel, Wallet.PHONEPE.name, true, walletSendOtp.status)
        // The caller must pass this validateToken back into verifyOtp.
        val sendOtpResult = SendOtpResult(mobileNumber = mobileNumber, validateToken = walletSendOtp.validateToken)
        sendOtpListener.onEvent(Response.Complete(sendOtpResult))
    }

    private fun onSendOtpError(sendOtpListener: ResponseListener<SendOtpResult>, error: Throwable) {
        // Failure is logged with a null status because there is no server response to report.
        WalletAnalytics.INSTANCE.logWalletNumberSubmitStatus(authModel, Wallet.PHONEPE.name, false, null)
        sendOtpListener.onEvent(Response.Error(error))
    }

    /**
     * Reading authModel.amount while the request is built decodes the AuthModel here if no earlier
     * callback did.
     */
    override fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>) {
        disposables.add(
            WalletApi.validateOtp(
                base64Request = base64Request,
                checksum = checksum,
                otp = otp,
                validateToken = validateToken,
                deviceId = ServiceFactory.getInstance().getDeviceInfo().deviceId,
                wallet = Wallet.PHONEPE,
                transactionAmount = authModel.amount
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { onVerifyOtpLoading(verifyOtpListener) }
                .subscribe({
                    onVerifyOtpSuccess(verifyOtpListener, it!!)
                }, {
                    onVerifyOtpError(verifyOtpListener, it)
                })
        )
    }

    /**
     * Logs "WalletOTPSubmitted" together with Loading, before the validate call runs.
     */
    private fun onVerifyOtpLoading(verifyOtpListener: ResponseListener<WalletDetails>) {
        verifyOtpListener.onEvent(Response.Loading)
        WalletAnalytics.INSTANCE.logWalletEvent(authModel, "WalletOTPSubmitted", Wallet.PHONEPE.name, null)
    }

    private fun onVerifyOtpSuccess(
        verifyOtpListener: ResponseListener<WalletDetails>,
        walletOtpValidate: WalletOtpValidateMutation.WalletOtpValidate
    ) {
        WalletAnalytics.INSTANCE.logWalletLinkStatus(authModel, Wallet.PHONEPE.name, walletOtpValidate)
        // If paymentPartnerMeta is absent or not the PhonePe variant, displayMessage is null and
        // both payability flags default to false.
        val phonePeMeta = walletOtpValidate.paymentPartnerMeta?.asPhonePeMeta
        val walletDetails = WalletDetails(
            wallet = Wallet.PHONEPE,
            isLinked = walletOtpValidate.isLinked ?: false,
            balance = walletOtpValidate.balance,
            displayMessage = phonePeMeta?.displayMessage,
            // Payability is derived from PhonePe's debit and top-up flags
            transactionPossible = Wallet.PHONEPE.isTransactionPossible(phonePeMeta?.debitPossible ?: false, phonePeMeta?.topupPossible ?: false)
        )
        verifyOtpListener.onEvent(Response.Complete(walletDetails))
    }

    private fun onVerifyOtpError(verifyOtpListener: ResponseListener<WalletDetails>, error: Throwable) {
        // A null in place of the validate result logs the link attempt as failed.
        WalletAnalytics.INSTANCE.logWalletLinkStatus(authModel, Wallet.PHONEPE.name, null)
        verifyOtpListener.onEvent(Response.Error(error))
    }

    /**
     * After this, results of pending requests no longer reach their listeners.
     */
    fun dispose() {
        disposables.dispose()
    }
}
