/*
 * Requests and validates a one-time password to link a wallet through WalletApi, with the request
 * body and checksum fixed at construction. Each call runs the network request on the IO scheduler
 * and delivers results on the main thread. The listener first gets Loading, then either Complete
 * or Error, and an analytics event is logged at each step. Every subscription goes into one shared
 * CompositeDisposable, and dispose() cancels whatever is still pending. The token returned by
 * sendOtp is meant to be passed back into verifyOtp.
 */
package core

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
import o.OtpHandler
import o.WalletAnalytics
import o.WalletApi

class MobikwikOtpProvider(
    val base64Request: String,
    private val checksum: String
) : OtpHandler {

    private val disposables = CompositeDisposable()

    /**
     * The request is decoded into an AuthModel only once, on first use, and only the analytics
     * calls read it.
     */
    private val authModelValue = lazy { base64Request.asAuthModel() }

    private val authModel: AuthModel
        get() = authModelValue.value

    override fun sendOtp(
        mobileNumber: String,
        isResend: Boolean,
        sendOtpListener: ResponseListener<SendOtpResult>
    ) {
        with(disposables) {
            val sendOtpObservable = WalletApi
                .sendOtp(
                    base64Request, checksum, mobileNumber, ServiceFactory.getInstance().getDeviceInfo().deviceId,
                    Wallet.MOBIKWIK
                )
            // doOnSubscribe fires the loading callback before the request result arrives. The !!
            // assumes the API never emits null; a null value would throw inside the success
            // handler.
            val disposable = sendOtpObservable
                .subscribeOn(BackgroundSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .doOnSubscribe { sendOtpLoading(this@MobikwikOtpProvider, sendOtpListener, isResend) }
                .subscribe(
                    { sendOtpComplete(this@MobikwikOtpProvider, sendOtpListener, mobileNumber, it!!) },
                    { sendOtpError(this@MobikwikOtpProvider, sendOtpListener, it) }
                )
            // Tracking the subscription lets dispose() cancel a request that is still in flight.
            add(disposable)
        }
    }

    override fun verifyOtp(
        otp: String,
        validateToken: String,
        verifyOtpListener: ResponseListener<WalletDetails>
    ) {
        val disposable = WalletApi
            .validateOtp(
                base64Request, checksum, otp, validateToken,
                ServiceFactory.getInstance().getDeviceInfo().deviceId, Wallet.MOBIKWIK
            )
            .subscribeOn(BackgroundSchedulers.io())
            .observeOn(MainThreadSchedulers.mainThread())
            .doOnSubscribe { verifyOtpLoading(this@MobikwikOtpProvider, verifyOtpListener) }
            .subscribe(
                { verifyOtpComplete(this@MobikwikOtpProvider, verifyOtpListener, it!!) },
                { verifyOtpError(this@MobikwikOtpProvider, verifyOtpListener, it) }
            )

        disposables.add(disposable)
    }

    /**
     * After this call the RxJava CompositeDisposable disposes anything added to it at once, so
     * later sendOtp or verifyOtp calls deliver no results.
     */
    fun dispose() {
        disposables.dispose()
    }

    /**
     * Each helper takes the provider explicitly so it can read its lazily decoded authModel.
     */
    private companion object {

        fun sendOtpLoading(
            dimension: MobikwikOtpProvider,
            listener: ResponseListener<SendOtpResult>,
            isResend: Boolean
        ) {
            // The listener sees Loading before the analytics call runs, so it is not delayed by
            // logging.
            listener.onEvent(Response.Loading)
            WalletAnalytics.INSTANCE.logWalletNumberSubmitted(
                dimension.authModel, Wallet.MOBIKWIK.name, isResend
            )
        }

        fun sendOtpComplete(
            dimension: MobikwikOtpProvider,
            listener: ResponseListener<SendOtpResult>,
            mobileNumber: String,
            send: WalletSendOtpMutation.WalletOtpSend
        ) {
            // A successful send is logged with the status string the server returned.
            WalletAnalytics.INSTANCE.logWalletNumberSubmitStatus(
                dimension.authModel, Wallet.MOBIKWIK.name, true,
                send.status
            )
            // The validateToken from the server goes back to the caller, who must pass it into
            // verifyOtp.
            val result = SendOtpResult(mobileNumber, send.validateToken)
            listener.onEvent(Response.Complete(result))
        }

        fun sendOtpError(
            dimension: MobikwikOtpProvider,
            listener: ResponseListener<SendOtpResult>,
            e: Throwable
        ) {
            // On failure the submit status is logged as false with no status string, and the
            // throwable goes to the listener unchanged.
            WalletAnalytics.INSTANCE.logWalletNumberSubmitStatus(
                dimension.authModel, Wallet.MOBIKWIK.name, false, null
            )
            listener.onEvent(Response.Error(e))
        }

        fun verifyOtpLoading(
            dimension: MobikwikOtpProvider,
            listener: ResponseListener<WalletDetails>
        ) {
            listener.onEvent(Response.Loading)
            WalletAnalytics.INSTANCE.logWalletEvent(dimension.authModel, "WalletOTPSubmitted", Wallet.MOBIKWIK.name, null)
        }

        fun verifyOtpComplete(
            dimension: MobikwikOtpProvider,
            listener: ResponseListener<WalletDetails>,
            validate: WalletOtpValidateMutation.WalletOtpValidate
        ) {
            WalletAnalytics.INSTANCE.logWalletLinkStatus(dimension.authModel, Wallet.MOBIKWIK.name, validate)
            // A null isLinked from the server becomes false. This path always marks the wallet as
            // able to transact, and the balance is passed through as received.
            val result = WalletDetails(
                wallet = Wallet.MOBIKWIK,
                isLinked = validate.isLinked ?: false, transactionPossible = true,
                balance = validate.balance
            )
            listener.onEvent(Response.Complete(result))
        }

        fun verifyOtpError(
            dimension: MobikwikOtpProvider,
            listener: ResponseListener<WalletDetails>,
            e: Throwable
        ) {
            // A null validation result is logged as the link status whenever verification errors.
            WalletAnalytics.INSTANCE.logWalletLinkStatus(
                dimension.authModel, Wallet.MOBIKWIK.name,
                null
            )
            listener.onEvent(Response.Error(e))
        }
    }
}
