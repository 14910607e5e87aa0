/*
 * Unlinks an Amazon Pay wallet through the payment API and reports the outcome to a listener. The
 * request runs on an IO thread and is delivered on the main thread. The listener gets Loading on
 * subscribe, then either Complete with the server message or Error, and an analytics event is
 * logged for both outcomes. Each subscription is kept until dispose is called.
 */
package o

import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.UnlinkResult
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class UnlinkAmazonPayWallet(val base64Request: String, private val checksum: String) : UnlinkHandler {

    private val disposables = CompositeDisposable()

    /**
     * Decoded once, on the first unlink call, then reused by the customer input and the analytics
     * calls.
     */
    private val authModel by lazy {
        base64Request.asAuthModel()
    }

    override fun unlink(unlinkWalletListener: ResponseListener<UnlinkResult>) {
        val disposable = PaymentApiProvider.get()
                .unlinkAmazonpayWallet(authModel.merchantKey,
                        authModel.accountKey,
                        customerOf(authModel),
                        checksum,
                        base64Request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading(unlinkWalletListener) }
                .subscribe({
                    notifySuccess(unlinkWalletListener, it.unlinkAmazonpayWallet.message)
                }, {
                    notifyError(it, unlinkWalletListener)
                })
        // Kept so dispose can cancel a pending request; repeated unlink calls each add their own
        // subscription.
        disposables.add(disposable)
    }

    // Builds the GraphQL customer input from the auth model; optional fields are absent when null.
    private fun customerOf(model: AuthModel): Customer {
        val email = Input.optional(model.customer.email)
        val phone = Input.optional(model.customer.phone)
        // The id is passed as is, while the other three fields are wrapped as optional inputs.
        val id = model.customer.id
        val meta = Input.optional(model.customer.meta)
        return Customer(id, phone, email, meta)
    }

    private fun notifySuccess(listener: ResponseListener<UnlinkResult>, message: String) {
        WalletAnalytics.INSTANCE.logWalletEvent(authModel, "WalletDelinkStatus", Wallet.AMAZONPAY.name, mapOf("Success" to true))
        listener.onEvent(Response.Complete(UnlinkResult(message)))
    }

    private fun notifyError(throwable: Throwable, listener: ResponseListener<UnlinkResult>) {
        throwable.printStackTrace()
        WalletAnalytics.INSTANCE.logWalletEvent(authModel, "WalletDelinkStatus", Wallet.AMAZONPAY.name, mapOf("Success" to false))
        listener.onEvent(Response.Error(throwable))
    }

    fun dispose() {
        // A disposed container also disposes any subscription added to it later, so a later unlink
        // on this instance is cancelled as soon as it starts.
        disposables.dispose()
    }

    companion object {

        fun showLoading(listener: ResponseListener<UnlinkResult>) {
            listener.onEvent(Response.Loading)
        }
    }
}
