/*
 * Starts a PhonePe wallet top-up. start asks the payment API for an add-money redirect and opens
 * the returned URL in an activity for result. handleResult later hands control to a
 * PhonePeAutoDebitHandler, whose events are relayed to the listener saved by start, so start must
 * run first or the relayed events are dropped while listener is null. Analytics for the start and
 * for failures use netAmount, which is the auth amount minus the optional amount passed in.
 */
package core

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.alralin.commons.AuthModel
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.WalletAddMoneyMutation
import com.alralin.graphql.type.Customer
import app.PhonePeAutoDebitHandler
import com.apollographql.apollo.api.Input
import io.reactivex.disposables.CompositeDisposable
import o.PaymentApiProvider
import o.PaymentFlow
import o.WalletAnalytics
import o.MainThreadScheduler
import o.RxIoScheduler
import o.toGraphqlWallet

class PhonePeCharger(val base64Request: String, private val checksum: String, private val transactionId: Int?, private val amount : Double?) : PaymentFlow {

    private val disposables = CompositeDisposable()

    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    /**
     * This is kept from start so that results arriving later through handleResult reach the same
     * caller.
     */
    private var listener: ResponseListener<PaymentResult>? = null

    override fun start(activity: Activity,chargeWalletListener: ResponseListener<PaymentResult>) {
        listener = chargeWalletListener

        // Most of the arguments come from the decoded authModel. A missing success URL or order
        // number is sent as an empty string, and transactionId may be null. On success only the
        // redirect is opened; Complete is emitted later, through handleResult.
        disposables.add(
            PaymentApiProvider.get().walletAddMoney(
                authModel.merchantKey,
                authModel.accountKey,
                checksum,
                base64Request,
                Wallet.PHONEPE.toGraphqlWallet(),
                authModel.toCustomer(),
                authModel.amount,
                authModel.postPaymentUrl?.success ?: "",
                transactionId,
                authModel.orderNumber ?: ""
            )
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeOn(RxIoScheduler.io())
                .doOnSubscribe { emitLoading(this, chargeWalletListener) }
                .subscribe({ money->
                    openRedirect(activity,money!!)
                }, {
                    onError(this, chargeWalletListener, it)
                })
        )
    }

    override fun dispose() {
        disposables.dispose()
    }

    /**
     * Only requestCode 9002, the one openUrl passes to startActivityForResult, starts the handler,
     * and other codes are ignored. Each handler event is rebuilt and forwarded, and an event that
     * is neither Complete, Error nor Loading is dropped.
     */
    fun handleResult(requestCode: Int, operation: PhonePeAutoDebitHandler) {
        when (requestCode) {
            // Request code used when the redirect URL was opened
            9002 -> {
                operation.start(object : ResponseListener<PaymentResult> {
                    override fun onEvent(param: Response<PaymentResult>) {
                        if (param is Response.Complete) {
                            listener?.onEvent(Response.Complete(param.data))
                        } else if (param is Response.Error) {
                            listener?.onEvent(Response.Error(param.throwable))
                        } else if (param == Response.Loading) {
                            listener?.onEvent(Response.Loading)
                        }
                    }

                })

            }

        }
    }

    companion object {
        /**
         * This logs the recharge start with the net amount before telling the listener that work
         * is loading.
         */
        private fun emitLoading(charger: PhonePeCharger, chargeWalletListener: ResponseListener<PaymentResult>) {
            WalletAnalytics.INSTANCE.logWalletRechargeStart(
                charger.authModel,
                Wallet.PHONEPE.name,
                charger.netAmount()
            )
            chargeWalletListener.onEvent(Response.Loading)
        }

        private fun onError(charger: PhonePeCharger, chargeWalletListener: ResponseListener<PaymentResult>,  throwable: Throwable) {
            WalletAnalytics.INSTANCE.logWalletRechargeStatus(
                charger.authModel,
                Wallet.PHONEPE.name,
                false,
                null
                ,charger.netAmount())
            chargeWalletListener.onEvent(Response.Error(throwable))
        }

        private fun openRedirect(activity: Activity,money: WalletAddMoneyMutation.WalletAddMoney) {
            openUrl(activity, money.redirectUrl)
        }

        /**
         * Maps the auth customer onto the GraphQL Customer input, with phone, email and meta
         * wrapped as optional inputs.
         */
        private fun AuthModel.toCustomer(): Customer {
            return Customer(customer.id, Input.optional(customer.phone), Input.optional(customer.email), Input.optional(customer.meta))
        }

        private fun openUrl(activity: Activity, url: String?) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            activity.startActivityForResult(intent, 9002)
        }
    }

    /**
     * For example, authModel.amount 500.0 with amount 100.0 gives 400.0, and a null amount counts
     * as 0.0, giving 500.0.
     */
    private fun netAmount(): Double {
       return authModel.amount -(amount?: 0.0)
    }
}
