/*
 * Runs a PhonePe wallet auto-debit through WalletApi and reports its progress to a
 * ResponseListener. start subscribes on the background scheduler and delivers on the callback
 * scheduler, sending Loading on subscribe, then routing a response through handleDebit and a
 * failure through handleError. Both paths log analytics through notifyDebit before emitting
 * Complete or Error, choosing a charge or recharge event by comparing limitAmount with the amount
 * parsed from base64Request. Every subscription is held in one CompositeDisposable that dispose
 * clears.
 */
package app

import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletAutoDebitMutation
import io.reactivex.disposables.CompositeDisposable
import o.AutoDebitHandler
import o.BackgroundScheduler
import o.CallbackScheduler
import o.WalletAnalytics
import o.WalletApi
import o.convert

class PhonePeAutoDebitHandler(
    private val base64Request: String,
    private val checksum: String,
    private val instruments: ArrayList<String>?,
    private val limitAmount: Double?
) : AutoDebitHandler {

    /**
     * Once disposed, any subscription that start adds later is disposed at once, so the handler
     * cannot be restarted.
     */
    private val disposable = CompositeDisposable()

    /**
     * Parsed from base64Request on first access and reused afterwards; the balance check in
     * onLoading is the first use during start.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    fun getBase64Request(): String {
        return base64Request
    }

    fun getLimitAmount(): Double? {
        return limitAmount
    }

    override fun start(autoDebitListener: ResponseListener<PaymentResult>) {
        disposable.add(
            WalletApi.autoDebit(
                base64Request,
                checksum,
                Wallet.PHONEPE,
                instruments
            )
                .subscribeOn(BackgroundScheduler.get())
                .observeOn(CallbackScheduler.get())
                .doOnSubscribe { onLoading(autoDebitListener, this@PhonePeAutoDebitHandler) }
                .subscribe({ debit ->
                    onDebit(this@PhonePeAutoDebitHandler, autoDebitListener, debit!!)
                }, { e ->
                    onError(this@PhonePeAutoDebitHandler, autoDebitListener, e)
                })
        )
    }

    private fun authModel(): AuthModel {
        return authModel
    }

    private fun handleDebit(
        debit: WalletAutoDebitMutation.WalletAutoDebit,
        listener: ResponseListener<PaymentResult>
    ) {
        // A missing paymentResult or a null conversion falls through to the unknown-error path,
        // which also logs a failure.
        val result = debit.paymentResult
            ?.convert()
        if (result != null) {
            // Success means the status converts to exactly 1; a null status counts as failure.
            val paymentSuccess = result.status
                ?.toInt() == 1
            notifyDebit(paymentSuccess, debit.message)
            listener.onEvent(Response.Complete(result))
        } else {
            handleError(listener, ErrorResult.unknown())
        }
    }

    // Reports the outcome; the difference to the limit is only sent when the limit does not exceed the amount.
    private fun notifyDebit(success: Boolean, error: String?) {
        if (exceedsBalance()) {
            WalletAnalytics.INSTANCE.logWalletChargeStatus(
                authModel(), Wallet.PHONEPE.name, success, error
            )
        } else {
            WalletAnalytics.INSTANCE.logWalletRechargeStatus(
                authModel(), Wallet.PHONEPE.name, success, error, balanceDifference()
            )
        }
    }

    private fun handleError(
        listener: ResponseListener<PaymentResult>,
        e: Throwable
    ) {
        // The failure is logged with no message, whatever e carries.
        notifyDebit(false, null)
        listener.onEvent(Response.Error(e))
    }

    private fun exceedsBalance(): Boolean {
        // A null limit counts as 0.0, so a limit of 800 against an amount of 500 is true, while a
        // null limit is false for any non-negative amount.
        return ((limitAmount ?: 0.0) > authModel().amount)
    }

    private fun balanceDifference(): Double {
        // An amount of 500 with a limit of 200 gives 300; with a null limit the whole amount is
        // returned.
        return (authModel().amount - (limitAmount ?: 0.0))
    }

    companion object {
        private fun onLoading(
            autoDebitListener: ResponseListener<PaymentResult>,
            pi: PhonePeAutoDebitHandler
        ) {
            autoDebitListener.onEvent(Response.Loading)
            // The start event is logged only in the charge case, where the limit is above the
            // amount.
            if (pi.exceedsBalance()) {
                WalletAnalytics.INSTANCE.logWalletChargeStart(
                    pi.authModel(), Wallet.PHONEPE.name, pi.getLimitAmount()
                )
            }
        }

        private fun onDebit(
            pi: PhonePeAutoDebitHandler,
            autoDebitListener: ResponseListener<PaymentResult>,
            debit: WalletAutoDebitMutation.WalletAutoDebit
        ) {
            pi.handleDebit(debit, autoDebitListener)
        }

        private fun onError(
            pi: PhonePeAutoDebitHandler,
            autoDebitListener: ResponseListener<PaymentResult>,
            e: Throwable
        ) {
            pi.handleError(autoDebitListener, e)
        }
    }

    override fun dispose() {
        disposable.dispose()
    }
}
