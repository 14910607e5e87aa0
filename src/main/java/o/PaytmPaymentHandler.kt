/*
 * Runs a Paytm wallet payment in steps. start creates an order through PaymentApiProvider, and the
 * order data launches the Paytm transaction. The SDK's result then goes to verifyAndUpdateTxn, and
 * the server's answer is reported to the listener. Network calls run on the io scheduler and
 * deliver on the main thread, and every subscription goes into one CompositeDisposable that
 * dispose clears. The listener stored by start is shared by all later callbacks, so start must run
 * first, or later events reach no one. A result arrives either through the transaction callback or
 * through handleActivityResult with request code 777. Both paths end in verifyTransaction or
 * onPaymentError, with WalletAnalytics logging along the way.
 */
package o

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alralin.commons.AuthModel
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.graphql.api.PaytmOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.disposables.CompositeDisposable
import payment.map
import org.json.JSONObject

internal class PaytmPaymentHandler(
    val base64Request: String,
    private val checksum: String,
    private val extras: ArrayList<String>?,
    private val discount: Double?
) : PaymentFlow {

    /**
     * Set only by start; until then every listener?.onEvent call in this class sends nothing.
     */
    private var listener: ResponseListener<PaymentResult>? = null
    /**
     * Computed once, on first access, from base64Request; every network call and analytics log
     * reads keys, customer, order data and amount from it.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }
    /**
     * Holds both the order and the verify subscriptions, so dispose cancels whichever of them are
     * still in flight.
     */
    private val disposable = CompositeDisposable()

    companion object {
        // Success path of the order call: logs the transaction reference from the created order,
        // then launches the Paytm SDK with that order data.
        private fun onPaytmOrderCreated(
            handler: PaytmPaymentHandler,
            activity: Activity,
            data: PaytmOrderMutation.Data
        ) {
            WalletAnalytics.logAmazonPayEvent(
                handler.authModel,
                "Success",
                "PaytmPaymentInitStatus",
                data.createPaytmOrder.transactionRefNumber
            )
            handler.startPaytmSdk(activity, data)
        }

        // Failure path of the order call: logs a failed recharge with the discounted amount and an
        // init failure, then passes the throwable to the listener given to start.
        private fun onPaytmOrderFailed(
            handler: PaytmPaymentHandler,
            listener: ResponseListener<PaymentResult>,
            throwable: Throwable
        ) {
            WalletAnalytics.INSTANCE.logWalletRechargeStatus(
                handler.authModel, Wallet.PAYTM.name, false,
                null, handler.amountAfterDiscount()
            )
            WalletAnalytics.logAmazonPayEvent(
                handler.authModel, "Failed", "PaytmPaymentInitStatus", null
            )
            listener.onEvent(Response.Error(throwable))
        }

        // Handles the server's verdict. The status flag alone picks "Success" or "Failed" for the
        // status log.
        private fun onVerifyUpdated(
            handler: PaytmPaymentHandler,
            txnId: String,
            data: VerifyAndUpdateTxnMutation.Data
        ) {
            val status =
                if (data.verifyAndUpdateTxn.status) "Success" else "Failed"
            WalletAnalytics.logAmazonPayEvent(
                handler.authModel,
                status,
                "PaytmPaymentStatus",
                txnId
            )

            // With a paymentResult, a status of 1 counts as a successful recharge, and a null
            // status fails that check. The mapped result then completes the flow; with no
            // paymentResult the listener gets ErrorResult.unknown().
            data.verifyAndUpdateTxn.paymentResult?.let { paymentResult ->
                WalletAnalytics.INSTANCE.logWalletRechargeStatus(
                    handler.authModel,
                    Wallet.PAYTM.name,
                    paymentResult.status?.toInt() == 1,
                    paymentResult.subStatusName,
                    handler.amountAfterDiscount()
                )
                handler.listener?.onEvent(
                    Response.Complete(
                        paymentResult.map()
                    )
                )
            } ?: handler.listener?.onEvent(Response.Error(ErrorResult.unknown()))
        }

        private fun onVerifyFailed(handler: PaytmPaymentHandler, throwable: Throwable) {
            handler.onVerifyError(throwable)
        }

        // Converts the AuthModel customer into the GraphQL Customer input: the id is passed as it
        // is, while phone, email and meta are wrapped with Input.optional.
        private fun customerOf(authModel: AuthModel) =
            Customer(
                authModel.customer.id,
                Input.optional(authModel.customer.phone),
                Input.optional(authModel.customer.email),
                Input.optional(authModel.customer.meta)
            )
    }

    /**
     * Entry point, and it must run before anything else here: it stores the listener and requests
     * the order. Missing success or failure URLs and a missing order number are sent as empty
     * strings.
     */
    override fun start(activity: Activity, chargeWalletListener: ResponseListener<PaymentResult>) {
        listener = chargeWalletListener
        WalletAnalytics.logPaytmPaymentInit(authModel)
        val subscription = PaymentApiProvider.get()
            .paytmOrder(
                authModel.accountKey,
                authModel.merchantKey,
                customerOf(authModel),
                authModel.postPaymentUrl?.success ?: "",
                authModel.postPaymentUrl?.failure ?: "",
                authModel.orderNumber ?: "",
                authModel.amount,
                checksum,
                base64Request,
                extras
            )
            .observeOn(MainThreadScheduler.mainThread())
            .subscribeOn(RxIoScheduler.io())
            .doOnSubscribe {
                // Runs when the subscription starts, before any response, so the start log and
                // Loading always reach the listener ahead of success or error.
                WalletAnalytics.INSTANCE.logWalletRechargeStart(authModel, Wallet.PAYTM.name, amountAfterDiscount())
                chargeWalletListener.onEvent(Response.Loading)
            }
            .subscribe(
                { data -> onPaytmOrderCreated(this, activity, data) },
                { e -> onPaytmOrderFailed(this, chargeWalletListener, e) }
            )

        // Tracked so dispose can cancel the order call if it is still pending.
        disposable.add(subscription)
    }

    /**
     * Takes the order reference, merchant id, token, amount and callback URL from the created
     * order; the amount is turned into text by string interpolation.
     */
    private fun startPaytmSdk(activity: Activity, data: PaytmOrderMutation.Data) {

        data.createPaytmOrder.run {
            launchSdk(
                activity = activity,
                orderId = transactionRefNumber,
                merchantId = merchantId,
                txnToken = txnToken,
                txnAmount = "$amount",
                callBackUrl = callbackUrl
            )
        }
    }

    /**
     * Builds the PaytmOrder and a callback that maps each SDK outcome. A response bundle goes to
     * verification, while every other outcome becomes an ErrorResult for onPaymentError. The
     * transaction starts with request code 777, which handleActivityResult matches.
     */
    private fun launchSdk(
        activity: Activity, orderId: String,
        merchantId: String, txnToken: String,
        txnAmount: String, callBackUrl: String
    ) {
        WalletAnalytics.logPaytmPaymentStart(authModel, orderId)
        val order =
            PaytmOrder(orderId, merchantId, txnToken, txnAmount, callBackUrl)

        val transactionManager =
            PaytmTransactionManager(
                order,
                object : PaytmTransactionCallback {
                    // The bundle is converted to JSON text and verified against orderId from the
                    // created order, not against an id read from the response.
                    override fun onTransactionResponse(bundle: Bundle) {
                        PaytmResponseUtil.bundleToJson(bundle)
                            .let { verifyTransaction(it.toString(), orderId) }
                    }

                    // FE001 is used only for a missing network; every other SDK error except user
                    // cancel is reported as FE004.
                    override fun onNetworkNotAvailable() {
                        onPaymentError(
                            ErrorResult("FE001", "No network connection")
                        )
                    }

                    override fun onError(inErrorMessage: String) {
                        onPaymentError(
                            ErrorResult("FE004", inErrorMessage)
                        )
                    }

                    override fun onClientError(inErrorMessage: String) {
                        onPaymentError(
                            ErrorResult(
                                "FE004", inErrorMessage
                                )
                        )
                    }

                    override fun onErrorLoadingWebPage(
                        inErrorCode: Int,
                        inErrorMessage: String,
                        inFailingUrl: String
                    ) {
                        // The page-load failure is flattened into one message: code -2, message
                        // "timeout" and URL "u" give "-2 : timeout : u".
                        onPaymentError(
                            ErrorResult(
                                "FE004",
                                "$inErrorCode : $inErrorMessage : $inFailingUrl"
                            )
                        )

                    }

                    override fun onUserCancelled() {
                        onPaymentError(ErrorResult.userCancelled())
                    }

                    // The failure text and bundle are not passed on; only a fixed message is
                    // reported.
                    override fun onTransactionFailed(s: String, bundle: Bundle) {
                        onPaymentError(
                            ErrorResult("FE004", "Transaction failed")
                        )
                    }
                })
        // 777 is the request code the result comes back with in handleActivityResult
        transactionManager.startTransaction(activity, 777)
    }

    /**
     * Handles results that arrive as an activity result; any request code other than 777 is
     * ignored.
     */
    fun handleActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        if (reqCode == 777) {
            val json =
                PaytmResponseUtil.resultToJson(resultCode, data)
            // ORDERID is read from the JSON in the "response" extra. A missing extra, blank text
            // or a missing key all give an empty id, while text that is not JSON makes JSONObject
            // throw.
            val transactionId = data?.getStringExtra("response")?.let {
                if (!it.isBlank()) {
                    JSONObject(it).optString("ORDERID")
                } else {
                    ""
                }
            } ?: ""

            // With no order id there is nothing to verify, so the result is reported as a failed
            // transaction.
            if (transactionId.isEmpty())
                onPaymentError(ErrorResult("FE004", "Transaction failed"))
            else
                verifyTransaction(
                    json.toString(),
                    transactionId
                )
        }
    }


    /**
     * Reached from both the SDK callback and handleActivityResult. Logs the raw response with
     * status "Success" before the server is asked, then calls verifyAndUpdateTxn. The server's
     * verdict goes to onVerifyUpdated and call errors go to onVerifyError.
     */
    fun verifyTransaction(response: String?, transactionRefNumber: String) {
        WalletAnalytics.logPaytmPaymentStatus(authModel, "Success", response, null, transactionRefNumber)

        val subscription = PaymentApiProvider.get()
            .verifyAndUpdateTxn(
                authModel.accountKey, authModel.merchantKey, transactionRefNumber, response
            )
            .observeOn(MainThreadScheduler.mainThread())
            .subscribeOn(RxIoScheduler.io())
            .doOnSubscribe { listener?.onEvent(Response.Loading) }
            .subscribe(
                { data -> onVerifyUpdated(this, transactionRefNumber, data) },
                { e -> onVerifyFailed(this, e) }
            )
        // Added to the same disposable as the order call, so dispose also cancels a pending
        // verification.
        disposable.add(subscription)
    }

    /**
     * Used when the verify call itself errors, as opposed to the server reporting a failed
     * payment; no transaction reference is logged.
     */
    private fun onVerifyError(e: Throwable) {
        WalletAnalytics.INSTANCE.logWalletRechargeStatus(authModel, Wallet.PAYTM.name, false, null, amountAfterDiscount())
        WalletAnalytics.logAmazonPayEvent(
            authModel,
            "Failed",
            "PaytmPaymentStatus", null
        )
        listener?.onEvent(Response.Error(e))
    }

    /**
     * Common end for failures on the SDK side: logs a failed recharge with the error message and
     * hands the ErrorResult to the listener.
     */
    fun onPaymentError(
        e: ErrorResult
    ) {
        WalletAnalytics.INSTANCE.logWalletRechargeStatus(
                authModel, Wallet.PAYTM.name, false, e.message,
                amountAfterDiscount()
            )
        WalletAnalytics.logPaytmPaymentStatus(authModel, "Failed", null, e.message, null)
        listener?.onEvent(Response.Error(e))
    }

    /**
     * A null discount counts as 0, so amount 500.0 with discount 50.0 gives 450.0. Only the
     * analytics logs use this value, and the order is created with the full amount.
     */
    private fun amountAfterDiscount() = authModel.amount - (discount ?: 0.0)
    /**
     * Cancels every subscription added so far; in RxJava, a disposed CompositeDisposable also
     * disposes anything added to it later.
     */
    override fun dispose() {
        disposable.dispose()
    }


}
