/*
 * Drives one wallet link. start keeps the listener and opens the sign-in page for a result, and
 * the host activity must pass its activity results to onActivityResult. A returned authorization
 * goes to the backend through link, whose Rx subscription stays in disposables until release. The
 * listener hears Loading when the backend call starts, then Complete or Error, each logged first
 * as a success or failure link-status event.
 */
package o

import android.app.Activity
import android.content.Intent
import androidx.browser.customtabs.CustomTabsIntent
import com.amazon.apay.hardened.external.model.APayError
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Amazon Pay's link flow on WalletActivity, as o.WalletDetailsSource makes it: the customer signs in on Amazon Pay's
 * page (opened for a result under request code 1, with a PKCE challenge); the code it answers and the challenge's
 * verifier link the wallet at the backend, whose balance comes back as the wallet's details. A page left is a user
 * cancellation, a page's error FE003.
 */
class CenteredConnectionImpl(private val base64Request: String, private val checksum: String) : CenteredConnection {
    private val disposables = CompositeDisposable()
    /**
     * Decoded from the request once, on first use.
     */
    private val authModel by lazy { base64Request.asAuthModel() }
    /**
     * Null until start; events sent before then are dropped by the safe calls.
     */
    private var listener: ResponseListener<WalletDetails>? = null

    override fun start(activity: Activity, listener: ResponseListener<WalletDetails>) {
        this.listener = listener
        WalletAnalytics.logAmazonPayLinkAuth(authModel)
        val requestContext = AmazonPayRequests.requestContext(activity, authModel.merchantKey, CustomTabsIntent.Builder().build())
        // The challenge is created here. link later sends PkceGenerator's code verifier along with
        // the returned code.
        activity.startActivityForResult(
            AmazonPayIntents.authorizationIntent(requestContext, PkceGenerator.getInstance().createChallengeBundle()), REQ_CODE)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes are ignored, so the host can forward all of its results
        // here.
        if (requestCode != REQ_CODE) return
        val error = APayError.fromIntent(data)
        val authorization = ApayIntentResults.asAuthorization(data)
        // The checks run in order. A cancelled result counts as a user cancellation even if it
        // carries an error, and an error wins over a missing authorization. Only a result with
        // neither gets linked.
        when {
            resultCode == Activity.RESULT_CANCELED -> fail(ErrorResult.userCancelled())
            error != null -> fail(ErrorResult("FE003", error.a.name))
            authorization == null -> fail(ErrorResult.unknown())
            else -> link(authorization.authCode, authorization.redirectUri)
        }
    }

    private fun link(authCode: String, redirectUri: String) {
        val customer = authModel.customer
        // The call runs on the io scheduler and its result or error is delivered on the main
        // thread, so the listener hears the outcome there.
        disposables.add(PaymentApiProvider.get().linkAmazonpayWallet(authModel.merchantKey, authModel.accountKey,
            Customer(customer.id, Input.optional(customer.phone), Input.optional(customer.email), Input.optional(customer.meta)),
            checksum, base64Request, authCode, PkceGenerator.getInstance().codeVerifier, redirectUri)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { listener?.onEvent(Response.Loading) }
            .subscribe({
                val balance = it.linkAmazonpayWallet.balance
                WalletAnalytics.INSTANCE.logAmazonPayLinkStatus(authModel, true)
                listener?.onEvent(Response.Complete(WalletDetails(Wallet.AMAZONPAY, true, balance)))
            }, { fail(it) }))
    }

    private fun fail(throwable: Throwable) {
        WalletAnalytics.INSTANCE.logAmazonPayLinkStatus(authModel, false)
        listener?.onEvent(Response.Error(throwable))
    }

    /**
     * Disposing drops a link still in flight, so its outcome never reaches the listener.
     */
    override fun release() = disposables.dispose()

    private companion object {
        const val REQ_CODE = 1
    }
}
