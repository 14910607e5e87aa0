/*
 * Runs a two-step OTP exchange that links the ALRALIN wallet: sendOtp asks for a code for a mobile
 * number, and verifyOtp submits that code with the validateToken that sendOtp returned. Each
 * request runs on the io scheduler and reports Loading, then Complete or Error, to the caller's
 * listener, with results delivered on the main thread. Analytics are logged at every stage. Both
 * requests share the base64 request, the checksum and the lazily decoded auth model, and their
 * subscriptions are collected in one CompositeDisposable.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import io.reactivex.disposables.CompositeDisposable

class WalletOtpFlow(
    val base64Request: String,
    private val checksum: String
) : OtpHandler {

    /**
     * Once dispose() has run, CompositeDisposable disposes any later add at once, so requests
     * started after that are cancelled straight away.
     */
    private val disposables = CompositeDisposable()

    // Auth details decoded from the base64 request on first use.
    private val authModel by lazy { base64Request.asAuthModel() }

    /**
     * The result pairs the given mobile number with the server's validateToken, which verifyOtp
     * needs next; resend only affects the analytics event.
     */
    override fun sendOtp(
        mobileNumber: String,
        resend: Boolean,
        sendOtpListener: ResponseListener<SendOtpResult>
    ) {
        disposables.add(
            WalletApi.sendOtp(base64Request, checksum, mobileNumber, "", Wallet.ALRALIN)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeOn(RxIoScheduler.io())
                // Loading state and tracking fire once the request is subscribed.
                .doOnSubscribe {
                    // doOnSubscribe sits below subscribeOn, so Loading is sent on the caller's
                    // thread during subscribe(), before the request moves to io.
                    sendOtpListener.onEvent(Response.Loading)
                    WalletAnalytics.INSTANCE.logWalletNumberSubmitted(authModel, Wallet.ALRALIN.name, resend)
                }
                .subscribe(
                    {
                        // Success logs the server status; the error path below logs null in its
                        // place.
                        WalletAnalytics.INSTANCE.logWalletNumberSubmitStatus(authModel, Wallet.ALRALIN.name, true, it!!.status)
                        sendOtpListener.onEvent(Response.Complete(SendOtpResult(mobileNumber, it!!.validateToken)))
                    },
                    {
                        WalletAnalytics.INSTANCE.logWalletNumberSubmitStatus(authModel, Wallet.ALRALIN.name, false, null)
                        sendOtpListener.onEvent(Response.Error(it))
                    }
                )
        )
    }

    /**
     * The decoded auth model's amount is sent along with the otp and token.
     */
    override fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>) {
        val wallet = Wallet.ALRALIN
        disposables.add(
            WalletApi.validateOtp(
                base64Request,
                checksum,
                otp,
                validateToken,
                "",
                wallet,
                authModel.amount
            )
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeOn(RxIoScheduler.io())
                // Loading state and tracking fire once the request is subscribed.
                .doOnSubscribe {
                    verifyOtpListener.onEvent(Response.Loading)
                    WalletAnalytics.INSTANCE.logWalletEvent(authModel, "WalletOTPSubmitted", Wallet.ALRALIN.name, null)
                }
                .subscribe(
                    {
                        WalletAnalytics.INSTANCE.logWalletLinkStatus(authModel, Wallet.ALRALIN.name, it)
                        // Without paymentPartnerMeta, the message, the signup-derived flag and
                        // both limits stay null, and isLinked defaults to false when absent.
                        val walletAlraLinMeta = it!!.paymentPartnerMeta?.asAlraLinWalletMeta
                        // The sixth argument inverts startSignupFlow, so a value of true yields
                        // false.
                        val walletDetails = WalletDetails(
                            wallet,
                            it.isLinked ?: false,
                            it.balance,
                            walletAlraLinMeta?.displayMessage,
                            true,
                            walletAlraLinMeta?.let { !it.startSignupFlow },
                            walletAlraLinMeta?.creditLimitAvailable,
                            walletAlraLinMeta?.debitLimitAvailable
                        )
                        verifyOtpListener.onEvent(Response.Complete(walletDetails))
                    },
                    {
                        WalletAnalytics.INSTANCE.logWalletLinkStatus(authModel, Wallet.ALRALIN.name, null)
                        verifyOtpListener.onEvent(Response.Error(it))
                    }
                )
        )
    }

    /**
     * Cancels every request still running, so their listeners get no further events.
     */
    fun dispose() {
        disposables.dispose()
    }
}
