/*
 * Runs a wallet auto-debit request and turns its outcome into PaymentResult events for a listener,
 * logging wallet analytics along the way. start subscribes to WalletApi.autoDebit on a background
 * scheduler and delivers results on the callback scheduler. Subscribing first emits Loading and a
 * charge-start or recharge-start event. A successful response then completes with the converted
 * payment result, opens a charge page through WalletDispatcher, or emits an error. dispose cancels
 * the pending request through the shared CompositeDisposable.
 */
package o

import android.app.Activity
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletAutoDebitMutation
import io.reactivex.disposables.CompositeDisposable

internal class WalletAutoDebitHandler(
    private val activity: Activity?,
    private val requestCode: Int?,
    val base64Request: String,
    private val checksum: String,
    private val items: ArrayList<String>?,
    val amount: Double?,
    private val wallet: Wallet = Wallet.ALRALIN
) : AutoDebitHandler {
    /**
     * Holds the subscription made in start so that dispose can cancel it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Parsed on first use; its amount is the balance that the requested amount is compared
     * against.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    override fun start(autoDebitListener: ResponseListener<PaymentResult>) {
        // doOnSubscribe fires emitLoading before any result arrives; request errors are forwarded
        // without analytics logging.
        disposables.add(
            WalletApi.autoDebit(
                base64Request,
                checksum,
                wallet,
                items
            )
                .subscribeOn(BackgroundScheduler.get())
                .observeOn(CallbackScheduler.get())
                .doOnSubscribe { emitLoading(autoDebitListener, this) }
                .subscribe({ debit ->
                    debit!!.handleDebit(autoDebitListener)
                }) { error ->
                    emitError(autoDebitListener, error)
                })
    }

    private fun WalletAutoDebitMutation.WalletAutoDebit.handleDebit(
        listener: ResponseListener<PaymentResult>
    ) {
        // Null or blank becomes null; otherwise, for example, "pay?id=1" becomes
        // "pay?id=1&platform=app&device=android".
        val chargeUrl = when {
            this.chargeUrl.isNullOrBlank() -> null
            else -> "${this.chargeUrl}&platform=app&device=android"
        }
        // Without a charge URL the result is taken from the response; otherwise the charge page is opened.
        when {
            chargeUrl.isNullOrBlank() -> {
                // A status of 1 is logged as a successful charge; a missing or unconvertible
                // payment result ends in emitFailure with an unknown error.
                paymentResult?.convert()?.let { result ->
                    WalletAnalytics.INSTANCE.logWalletChargeStatus(
                        authModel,
                        wallet.name,
                        result.status?.toInt() == 1,
                        message
                    )
                    listener.onEvent(Response.Complete(result))
                } ?: emitFailure(listener, ErrorResult.unknown())
            }
            // On this path the listener gets no further event from this handler, since the outcome
            // comes back through the activity's request code.
            activity != null && requestCode != null -> {
                WalletDispatcher.charge(
                    activity,
                    requestCode,
                    chargeUrl,
                    wallet,
                    base64Request,
                    checksum,
                    items,
                    amount
                )
            }
            else -> listener.onEvent(Response.Error(ErrorResult.unknown()))
        }
    }

    override fun dispose() {
        disposables.dispose()
    }

    private fun emitFailure(
        listener: ResponseListener<PaymentResult>,
        e: Throwable
    ) {
        // With amount 150 and balance 100, a failed charge is logged; with amount 60 a failed
        // recharge is logged with remaining balance 40.
        if (exceedsBalance()) {
            WalletAnalytics.INSTANCE.logWalletChargeStatus(
                authModel,
                wallet.name,
                false,
                null
            )
        } else {
            WalletAnalytics.INSTANCE.logWalletRechargeStatus(
                authModel,
                wallet.name,
                false,
                null,
                remainingBalance()
            )
        }
        listener.onEvent(Response.Error(e))
    }

    /**
     * A null amount counts as 0.0, so it never exceeds a non-negative balance.
     */
    private fun exceedsBalance() = (amount ?: 0.0) > authModel.amount

    private fun remainingBalance() = authModel.amount - (amount ?: 0.0)

    private companion object {

        fun emitLoading(
            autoDebitListener: ResponseListener<PaymentResult>,
            handler: WalletAutoDebitHandler
        ) {
            autoDebitListener.onEvent(Response.Loading)
            // Uses the same balance split as emitFailure, so start and failure events go to the
            // matching analytics pair.
            if (handler.exceedsBalance()) {
                WalletAnalytics.INSTANCE.logWalletChargeStart(
                    handler.authModel,
                    handler.wallet.name,
                    handler.amount
                )
            } else {
                WalletAnalytics.INSTANCE.logWalletRechargeStart(
                    handler.authModel,
                    handler.wallet.name,
                    handler.remainingBalance()
                )
            }
        }

        fun emitError(
            autoDebitListener: ResponseListener<PaymentResult>,
            error: Throwable
        ) {
            autoDebitListener.onEvent(Response.Error(error))
        }
    }
}
