/*
 * Validates a wallet OTP together with KYC details by sending the stored request, checksum, OTP
 * and wallet info to WalletApi and reporting the outcome to a ResponseListener. verifyOtpWithKyc
 * runs the call on the IO scheduler and delivers results on the main thread. On subscription it
 * hands the listener and this validator to OtpLoadingObserver. Success and failure go to companion
 * helpers that log analytics before sending Complete or Error. The parsed auth model is shared by
 * every analytics call.
 */
package o

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import io.reactivex.disposables.CompositeDisposable

class WalletOtpValidator(
    val base64Request: String,
    private val checksum: String
) : KycHandler {

    /**
     * Holds every OTP subscription; once dispose() has run, RxJava disposes any subscription added
     * later straight away, so a disposed validator cannot start new requests.
     */
    private val disposables = CompositeDisposable()

    /**
     * Parsed from base64Request only on first access, then reused by the request and every
     * analytics callback.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    private fun currentAuthModel(): AuthModel {
        return authModel
    }

    override fun verifyOtpWithKyc(
        otp: String,
        validateToken: String,
        dreamXWalletInfo: DreamXWalletInfo,
        verifyOtpListener: ResponseListener<WalletDetails>
    ) {
        val request = base64Request
        val checksum = this.checksum
        val baselineId = BaselineProvider.currentBaseline()
        val wallet = Wallet.ALRALIN
        // Reading amount here is what triggers the lazy parse when no callback has run yet.
        val amount = currentAuthModel().amount
        val validator = this

        // subscribeOn moves the network work off the caller's thread, and observeOn makes listener
        // events arrive on the main thread.
        val flowable =
            WalletApi.validateOtpWithKyc(
                request,
                checksum,
                otp,
                validateToken,
                baselineId,
                wallet,
                dreamXWalletInfo,
                amount
            )
                .subscribeOn(IoSchedulers.ioScheduler())
                .observeOn(MainThreadSchedulers.mainThread())
                .doOnSubscribe(OtpLoadingObserver(verifyOtpListener, this))

        disposables.add(flowable.subscribe(
            { response -> onOtpValidated(validator, verifyOtpListener, response) },
            { error -> onOtpFailed(validator, verifyOtpListener, error) }
        ))
    }

    override fun dispose() {
        disposables.dispose()
    }

    companion object {
        private fun onOtpFailed(
            validator: WalletOtpValidator,
            verifyOtpListener: ResponseListener<WalletDetails>,
            error: Throwable
        ) {
            // No validation result is available when the request fails
            WalletAnalytics.INSTANCE.logWalletLinkStatus(
                validator.currentAuthModel(),
                Wallet.ALRALIN.name,
                null
            )

            verifyOtpListener.onEvent(Response.Error(error))
        }

        /**
         * Logs the KYC link status from the mutation result before mapping it, so analytics are
         * recorded before the listener reacts.
         */
        private fun onOtpValidated(
            validator: WalletOtpValidator,
            verifyOtpListener: ResponseListener<WalletDetails>,
            data: WalletValidateOtpWithKycMutation.Data
        ) {
            WalletAnalytics.INSTANCE.logWalletLinkStatusWithKyc(
                validator.currentAuthModel(),
                Wallet.ALRALIN.name,
                data.walletValidateOtpWithKyc
            )
            verifyOtpListener.onEvent(Response.Complete(WalletDetailsMapper.map(data)))
        }

        @JvmStatic
        fun showLoadingFor(
            verifyOtpListener: ResponseListener<WalletDetails>,
            validator: WalletOtpValidator
        ) {
            // Loading is sent before the WalletOTPSubmitted event is logged.
            verifyOtpListener.onEvent(Response.Loading)
            WalletAnalytics.INSTANCE.logWalletEvent(
                validator.currentAuthModel(),
                "WalletOTPSubmitted",
                Wallet.ALRALIN.name, null
            )
        }

        @JvmStatic
        fun handleError(
            validator: WalletOtpValidator,
            verifyOtpListener: ResponseListener<WalletDetails>,
            error: Throwable
        ) {
            // Shares the subscription's failure path, so callers get the same analytics and Error
            // event.
            onOtpFailed(validator, verifyOtpListener, error)
        }
    }
}
