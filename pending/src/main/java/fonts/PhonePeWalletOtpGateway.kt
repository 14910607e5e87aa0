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
import io.reactivex.disposables.CompositeDisposable

/**
 * Sends and verifies PhonePe wallet OTPs, reporting Loading and then Complete or Error to the
 * caller's listener on the main scheduler. Every request is kept in disposables so that dispose()
 * cancels any still in flight.
 */
internal class PhonePeWalletOtpGateway(val base64Request: String, private val checksum: String) : WalletOtpGateway {

    private val disposables = CompositeDisposable()

    /**
     * Parsed from base64Request on first use. verifyOtp reads amount while building the request,
     * so the first verify parses it on the calling thread.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    override fun sendOtp(mobileNumber: String, isResend: Boolean, sendOtpListener: ResponseListener<SendOtpResult>) {
        // doOnSubscribe sits after subscribeOn, so Loading is sent on the subscribing thread
        // before the request starts. The listener therefore always sees Loading before Complete or
        // Error.
        disposables.add(
            Pago.sendOtp(
                base64Request = base64Request,
                checksum = checksum,
                mobileNumber = mobileNumber,
                sessionId = SessionIdProvider.sessionId(),
                wallet = Wallet.PHONEPE
            ).subscribeOn(TransparentScheduler.ioScheduler())
                .observeOn(MainSchedulerProvider.mainScheduler())
                .doOnSubscribe { onSendOtpLoading(sendOtpListener, isResend) }
                .subscribe({
                    onSendOtpSuccess(sendOtpListener, mobileNumber, it)
                }, {
                    onSendOtpError(sendOtpListener, it)
                })
        )
    }

    private fun onSendOtpLoading(sendOtpListener: ResponseListener<SendOtpResult>, isResend: Boolean) {
        sendOtpListener.onEvent(Response.Loading)
        WalletAnalytics.trackSendOtpStarted(authModel, Wallet.PHONEPE.name, isResend)
    }

    private fun onSendOtpSuccess(
        sendOtpListener: ResponseListener<SendOtpResult>,
        mobileNumber: String,
        walletSendOtp: WalletSendOtpMutation.WalletOtpSend
    ) {
        WalletAnalytics.trackSendOtpResult(authModel, Wallet.PHONEPE.name, true, walletSendOtp.status)
        // The validateToken from this response is the one verifyOtp expects back.
        val sendOtpResult = SendOtpResult(mobileNumber = mobileNumber, validateToken = walletSendOtp.validateToken)
        sendOtpListener.onEvent(Response.Complete(sendOtpResult))
    }

    private fun onSendOtpError(sendOtpListener: ResponseListener<SendOtpResult>, error: Throwable) {
        // A failed call has no response, so no status is reported.
        WalletAnalytics.trackSendOtpResult(authModel, Wallet.PHONEPE.name, false, null)
        sendOtpListener.onEvent(Response.Error(error))
    }

    override fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>) {
        disposables.add(
            Pago.verifyOtp(
                base64Request = base64Request,
                checksum = checksum,
                otp = otp,
                validateToken = validateToken,
                sessionId = SessionIdProvider.sessionId(),
                wallet = Wallet.PHONEPE,
                amount = authModel.amount,
                payOffers = WalletHelper.resolveCount()
            ).subscribeOn(TransparentScheduler.ioScheduler())
                .observeOn(MainSchedulerProvider.mainScheduler())
                .doOnSubscribe { onVerifyOtpLoading(verifyOtpListener) }
                .subscribe({
                    onVerifyOtpSuccess(verifyOtpListener, it)
                }, {
                    onVerifyOtpError(verifyOtpListener, it)
                })
        )
    }

    private fun onVerifyOtpLoading(verifyOtpListener: ResponseListener<WalletDetails>) {
        verifyOtpListener.onEvent(Response.Loading)
        WalletAnalytics.trackEvent(authModel, "WalletOTPSubmitted", Wallet.PHONEPE.name)
    }

    private fun onVerifyOtpSuccess(
        verifyOtpListener: ResponseListener<WalletDetails>,
        walletOtpValidate: WalletOtpValidateMutation.WalletOtpValidate
    ) {
        WalletAnalytics.trackVerifyOtpResult(authModel, Wallet.PHONEPE.name, walletOtpValidate)
        val phonePeMeta = walletOtpValidate.paymentPartnerMeta?.asPhonePeMeta
        // A null isLinked counts as not linked. Without partner meta, the display message is null
        // and both flags passed to resolveFlags are false.
        val walletDetails = WalletDetails(
            wallet = Wallet.PHONEPE,
            linked = walletOtpValidate.isLinked ?: false,
            balance = walletOtpValidate.balance,
            balanceDisplayMessage = phonePeMeta?.displayMessage,
            // Payability is derived from PhonePe's debit and top-up flags
            canPay = WalletHelper.resolveFlags(Wallet.PHONEPE, phonePeMeta?.debitPossible ?: false, phonePeMeta?.topupPossible ?: false)
        )
        verifyOtpListener.onEvent(Response.Complete(walletDetails))
    }

    private fun onVerifyOtpError(verifyOtpListener: ResponseListener<WalletDetails>, error: Throwable) {
        // No validate response exists on failure, so analytics gets null.
        WalletAnalytics.trackVerifyOtpResult(authModel, Wallet.PHONEPE.name, null)
        verifyOtpListener.onEvent(Response.Error(error))
    }

    /**
     * A disposed CompositeDisposable disposes anything added later. Calls made after this are
     * cancelled on arrival, so the gateway cannot be reused.
     */
    override fun dispose() {
        disposables.dispose()
    }
}
