/*
 * Runs a UPI intent payment in three stages. It creates an order on the backend, launches the
 * chosen UPI app with the returned intent URL, then parses the app's result, logs it and asks the
 * backend to verify the transaction. Progress goes to the response listener as Loading, then
 * Complete or Error. The activity and transaction reference are set during the first stages and
 * read later, so startPayment must come before onActivityResult. Network calls run on the io
 * scheduler, deliver on the main thread and are held in one disposable container that onDispose
 * clears.
 */
package payment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UpiApp
import com.alralin.graphql.api.CreateUPIIntentOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable as Subscriptions
import io.reactivex.schedulers.Schedulers

/**
 * T is the type that the payment result's map() output is cast to, with no check at the cast,
 * before it reaches the listener.
 */
class UpiIntentPaymentHandler<T>(mResponseListener: ResponseListener<T>) : PaymentFlow.Handler {

    /**
     * Set by createOrder and read when launching the UPI app; while it is null, the launch step
     * does nothing.
     */
    private var activity: Activity? = null

    private val orderFrame: OrderFrame by lazy { OrderFrameFactory.create() }
    /**
     * Filled from the order response in launchUpiApp. If a result arrives before that, logging
     * gets null and verifyOrder sends an empty string.
     */
    private var transactionRefNumber: String? = null

    /**
     * clear() disposes the pending calls but leaves the container open, so a later payment can add
     * to it again.
     */
    private val subscriptions by lazy { Subscriptions() }

    private val responseListener = mResponseListener

    fun startPayment(activity: Activity, base64Request: String, checksum: String, upiApp: UpiApp, requestCode: Int) {
        // Loading is emitted before the order request, so the listener hears it even if order
        // creation fails at once.
        responseListener.onEvent(Response.Loading)

        createOrder(activity, base64Request, checksum, upiApp, requestCode)
    }

    override fun onDispose() = subscriptions.clear()

    // Logs the result returned by the UPI app, then verifies the transaction.
    override fun onActivityResult(base64Request: String, requestCode: Int, intent: Intent?) {
        // The same requestCode that launchUpiApp passed to startActivityForResult is handed to the
        // parser.
        val responses = UpiResultParser.parseResult(requestCode, intent)

        TransactionLogger
            .log(
                base64Request,
                transactionRefNumber,
                "UPI_INTENT",
                responses.getString("resultCodeString"),
                responses["responseData"].toString()
            )

        // The whole parsed response is sent for verification, whatever result code the UPI app
        // returned.
        verifyOrder(base64Request, responses.toString())
    }

    private fun createOrder(activity: Activity, base64Request: String, checksum: String, upiApp: UpiApp, requestCode: Int) {
        this.activity = activity

        // Missing post-payment URLs and a missing order number are sent as empty strings, and the
        // customer's phone, email and meta go through FieldCodec first.
        val authModel = base64Request.asAuthModel()

        subscriptions
            .add(
                orderFrame
                    .createUpiIntentOrder(
                        authModel.accountKey,
                        authModel.merchantKey,
                        Customer(
                            authModel.customer.id,
                            FieldCodec.encode(authModel.customer.phone),
                            FieldCodec.encode(authModel.customer.email),
                            FieldCodec.encode(authModel.customer.meta),
                        ),
                        authModel.postPaymentUrl?.success ?: "",
                        authModel.postPaymentUrl?.failure ?: "",
                        authModel.orderNumber ?: "",
                        authModel.amount,
                        checksum,
                        base64Request,
                        upiApp.displayName
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        launchUpiApp(base64Request, it, upiApp, requestCode)
                    }, {
                        // The reference is logged as null because no order exists yet.
                        TransactionLogger.logOrder(base64Request, null, "UPI_INTENT", "Failed")

                        emitError(it)
                    })
            )
    }

    private fun launchUpiApp(
        base64Request: String,
        data: CreateUPIIntentOrderMutation.Data,
        upiApp: UpiApp,
        requestCode: Int
    ) {
        // The reference is stored before logging so that both this log and later verification use
        // it.
        transactionRefNumber = data.createUPIIntentOrder.transactionRefNumber

        TransactionLogger
            .logOrder(
                base64Request,
                transactionRefNumber,
                "UPI_INTENT",
                "Success"
            )

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(data.createUPIIntentOrder.intentURL)
        intent.setPackage(upiApp.packageName)
        // This targets one exact activity, so packageName and className must both be non-null, or
        // the !! operators throw.
        intent.setClassName(upiApp.packageName!!, upiApp.className!!)

        activity?.startActivityForResult(intent, requestCode)
    }

    private fun verifyOrder(base64Request: String, responseData: String) {
        val authModel = base64Request.asAuthModel()

        subscriptions
            .add(
                orderFrame
                    .verifyAndUpdateTxn(
                        authModel.accountKey,
                        authModel.merchantKey,
                        transactionRefNumber ?: "",
                        responseData
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ data ->
                        handleVerifyOrderResult(base64Request, data)
                    }, {
                        TransactionLogger.logVerification(base64Request, "UPI_INTENT", "Failed", null)

                        emitError(it)
                    })
            )
    }

    /**
     * Logs "Success" for the call itself, because a response arrived, and logs the backend's
     * status separately: only true maps to "Success", while false or null map to "Failed".
     */
    private fun handleVerifyOrderResult(
        base64Request: String,
        data: VerifyAndUpdateTxnMutation.Data
    ) {
        TransactionLogger
            .logVerification(
                base64Request,
                "UPI_INTENT",
                "Success",
                when (data.verifyAndUpdateTxn.status) {
                    true -> "Success"
                    else -> "Failed"
                }
            )

        val paymentResult = data.verifyAndUpdateTxn.paymentResult
        // A missing paymentResult is reported as an unknown error even when the status is true.
        if (paymentResult == null) {
            responseListener.onEvent(Response.Error(ErrorResult.unknown()))
        } else {
            responseListener.onEvent(
                Response.Complete(
                    paymentResult
                        .map() as T
                )
            )
        }

    }

    /**
     * Used by both network calls' error paths, so every network failure reaches the listener as
     * Response.Error.
     */
    private fun emitError(error: Throwable) = responseListener.onEvent(Response.Error(error))

}
