/*
 * Links a Paytm wallet through a one-time password, talking to WalletApi and reporting progress to
 * caller-supplied listeners. sendOtp and verifyOtp each start a request on a background scheduler
 * and deliver its result on the main scheduler. Each emits Loading when subscribed, then Complete
 * or Error through companion helpers that also log a WalletAnalytics event. The validateToken
 * returned in SendOtpResult is what verifyOtp takes along with the user's OTP. Every request is
 * held in one CompositeDisposable, so dispose cancels whatever is still pending.
 */
package o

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
import io.reactivex.disposables.CompositeDisposable

class WalletOtpService(val base64Request: String, private val checksum: String) :
    OtpHandler {

    companion object {
        /**
         * Runs from doOnSubscribe, so the listener sees Loading before the network call begins;
         * resend only reaches analytics.
         */
        private fun notifySendOtpLoading(
            sendOtpListener: ResponseListener<SendOtpResult>,
            service: WalletOtpService,
            resend: Boolean
        ) {
            sendOtpListener.onEvent(Response.Loading)
            WalletAnalytics.INSTANCE.logWalletNumberSubmitted(
                service.authModel,
                Wallet.PAYTM.name,
                resend
            )
        }

        private fun sendOtpSucceeded(
            service: WalletOtpService,
            sendOtpListener: ResponseListener<SendOtpResult>,
            mobileNumber: String,
            send: WalletSendOtpMutation.WalletOtpSend
        ) {
            // Logs success with the server's status string, then hands back the entered mobile
            // number with the validateToken that verifyOtp needs.
            WalletAnalytics.INSTANCE.logWalletNumberSubmitStatus(
                service.authModel,
                Wallet.PAYTM.name,
                true,
                send.status
            )

            sendOtpListener.onEvent(Response.Complete(SendOtpResult(mobileNumber, send.validateToken)))
        }

        private fun sendOtpFailed(
            service: WalletOtpService,
            sendOtpListener: ResponseListener<SendOtpResult>,
            e: Throwable
        ) {
            // Failure is logged with a null status before the throwable is forwarded unchanged to
            // the listener.
            WalletAnalytics.INSTANCE.logWalletNumberSubmitStatus(
                service.authModel,
                Wallet.PAYTM.name,
                false,
                null
            )
            sendOtpListener.onEvent(Response.Error(e))
        }

        private fun notifyVerifyOtpLoading(
            verifyOtpListener: ResponseListener<WalletDetails>,
            service: WalletOtpService
        ) {
            verifyOtpListener.onEvent(Response.Loading)
            // Logged under a fixed event name with no extra detail, together with Loading, when
            // verification is subscribed.
            WalletAnalytics.INSTANCE.logWalletEvent(
                service.authModel,
                "WalletOTPSubmitted",
                Wallet.PAYTM.name, null
            )
        }

        private fun verifyOtpSucceeded(
            service: WalletOtpService,
            verifyOtpListener: ResponseListener<WalletDetails>,
            validate: WalletOtpValidateMutation.WalletOtpValidate
        ) {
            WalletAnalytics.INSTANCE.logWalletLinkStatus(
                service.authModel,
                Wallet.PAYTM.name,
                validate
            )
            // A null isLinked becomes false, so the listener always receives a concrete link flag;
            // balance is passed through as returned.
            verifyOtpListener.onEvent(
                Response.Complete(
                    WalletDetails(
                        Wallet.PAYTM,
                        validate.isLinked ?: false,
                        validate.balance,
                        null,
                        true
                    )
                )
            )
        }

        private fun verifyOtpFailed(
            service: WalletOtpService,
            verifyOtpListener: ResponseListener<WalletDetails>,
            e: Throwable
        ) {
            // A null result is logged as the link status when validation fails.
            WalletAnalytics.INSTANCE.logWalletLinkStatus(
                service.authModel,
                Wallet.PAYTM.name,
                null
            )
            verifyOtpListener.onEvent(Response.Error(e))
        }
    }

    /**
     * Decoded from base64Request on first use, which is the first analytics call, and then reused
     * for every later event.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    /**
     * With RxJava, a disposable added after dispose() is disposed at once, so requests started
     * after dispose never run and never notify their listeners.
     */
    private val client = CompositeDisposable()

    override fun sendOtp(mobileNumber: String, resend: Boolean, sendOtpListener: ResponseListener<SendOtpResult>) {
        // The device id is read from ServiceFactory on each call rather than cached.
        client.add(WalletApi.sendOtp(
            base64Request,
            checksum,
            mobileNumber,
            ServiceFactory.getInstance().getDeviceInfo().deviceId,
            Wallet.PAYTM
        )
            .subscribeOn(WorkerSchedulers.background())
            .observeOn(UiSchedulers.main())
            .doOnSubscribe { notifySendOtpLoading(sendOtpListener, this, resend) }
            .subscribe(
                { sendOtpSucceeded(this, sendOtpListener, mobileNumber, it!!) },
                { sendOtpFailed(this, sendOtpListener, it) }
            )
        )
    }

    /**
     * validateToken should come from the SendOtpResult of an earlier sendOtp; it is passed to the
     * API as is.
     */
    override fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>) {
        client
            .add(
                WalletApi.validateOtp(
                    base64Request,
                    checksum,
                    otp,
                    validateToken,
                    ServiceFactory.getInstance().getDeviceInfo().deviceId,
                    Wallet.PAYTM
                )
                    .subscribeOn(WorkerSchedulers.background())
                    .observeOn(UiSchedulers.main())
                    .doOnSubscribe { notifyVerifyOtpLoading(verifyOtpListener, this) }
                    .subscribe(
                        { verifyOtpSucceeded(this, verifyOtpListener, it!!) },
                        { verifyOtpFailed(this, verifyOtpListener, it) }
                    )
            )
    }

    /**
     * Cancels pending requests so their listeners receive no further events; the service cannot
     * start requests afterwards.
     */
    fun dispose() {
        client.dispose()
    }
}
