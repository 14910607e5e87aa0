/*
 * Runs one auto-debit request for the PAYTM wallet and reports progress to a ResponseListener.
 * start subscribes to WalletApi.autoDebit, sending Loading when the subscription begins, then
 * Complete or Error. Each outcome is also logged through WalletAnalytics with the AuthModel parsed
 * from base64Request. The subscription is held in a CompositeDisposable, so dispose cancels a
 * pending request. Call start before dispose, because a disposed CompositeDisposable disposes
 * anything added to it later.
 */
package o

import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletAutoDebitMutation
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList

class AutoDebitSession(
    val base64Request: String,
    private val checksum: String,
    private val wallets: ArrayList<String>?,
    val amount: Double?
) : AutoDebitHandler {

    private val disposable = CompositeDisposable()
    /**
     * Parsed on first access, normally in onLoading when the subscription starts.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    override fun start(autoDebitListener: ResponseListener<PaymentResult>) {
        disposable.add(
            WalletApi.autoDebit(base64Request, checksum, Wallet.PAYTM, wallets)
                .observeOn(ObserveScheduler.get())
                .subscribeOn(SubscribeScheduler.get())
                .doOnSubscribe { onLoading(autoDebitListener) }
                .subscribe({ debit -> onDebit(debit!!, autoDebitListener) }) { onError(autoDebitListener, it) }
        )
    }

    private fun onLoading(listener: ResponseListener<PaymentResult>) {
        listener.onEvent(Response.Loading)
        WalletAnalytics.INSTANCE.logWalletChargeStart(authModel, Wallet.PAYTM.name, amount)
    }

    private fun onDebit(debit: WalletAutoDebitMutation.WalletAutoDebit, listener: ResponseListener<PaymentResult>) {
        // A debit with no convertible paymentResult counts as a failure and goes to onError with
        // ErrorResult.unknown().
        val paymentResult: PaymentResult? = debit.paymentResult?.convert()
        when {
            paymentResult != null -> {
                // Analytics logs success only when status converts to 1; any other or null status
                // logs false, yet Complete is still sent.
                WalletAnalytics.INSTANCE.logWalletChargeStatus(authModel, Wallet.PAYTM.name, paymentResult.status?.toInt() == 1, debit.message)
                listener.onEvent(Response.Complete(paymentResult))
            }
            else -> onError(listener, ErrorResult.unknown())
        }
    }

    private fun onError(listener: ResponseListener<PaymentResult>, e: Throwable) {
        // Both stream errors and missing payment results log a false status with no message.
        WalletAnalytics.INSTANCE.logWalletChargeStatus(authModel, Wallet.PAYTM.name, false, null)
        listener.onEvent(Response.Error(e))
    }

    override fun dispose() {
        disposable.dispose()
    }
}
