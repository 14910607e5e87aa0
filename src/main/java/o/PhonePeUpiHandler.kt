/*
 * Runs PhonePe UPI work through the PhonePe SDK in two flows that report to one listener. The
 * Context `start` checks availability: a server query returns a base64 body and checksum, those go
 * to `PhonePe.checkAvailability`, and on any failure the flow falls back to
 * `isUPIAccountRegistered`. The Activity `start` asks the server to create an order, keeps its
 * transaction id and the activity, and launches the PhonePe intent. `onActivityResult` then sends
 * the app's result to the server to verify. Every subscription sits in one CompositeDisposable
 * that `dispose` clears, and verification uses the transaction id saved by the earlier order step
 * of the same instance.
 */
package o

import fonts.PaymentEvents

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability
import com.alralin.graphql.api.CheckPhonePeAvailabilityQuery
import com.alralin.graphql.api.PhonePeOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import com.phonepe.intent.sdk.api.AvailabilityCheckRequest
import com.phonepe.intent.sdk.api.CheckPhonePeAvailabilityCallback
import com.phonepe.intent.sdk.api.PhonePe
import com.phonepe.intent.sdk.api.ShowPhonePeCallback
import com.phonepe.intent.sdk.api.TransactionRequestBuilder
import com.apollographql.apollo.api.Input
import io.reactivex.ObservableEmitter as showForType
import org.json.JSONException
import payment.UpiResultParser
import payment.map
import org.json.JSONObject
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Processes UPI payment through Phone Pe App with help of SDK
 */
class PhonePeUpiHandler<T : Any>(
    private val mResponseListener: ResponseListener<T>
) : UpiHandler {

    /**
     * Lazy, so the provider is first asked for the service when a network call needs it.
     */
    private val graphQlApi: PaymentService by lazy { PaymentApiProvider.get() }
    /**
     * Holds every subscription made here, so clearing it in dispose stops pending network and SDK
     * work.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val upi: UPI = UPI.PHONEPE

    /**
     * Set by startOrder and read by launchTransaction to launch the intent; the reference stays
     * until the next order replaces it.
     */
    private var activity: Activity? = null

    /**
     * Null until orderCreated stores the id from the created order; handleResult sends it to the
     * verification call.
     */
    private var transactionId: String? = null

    /**
     * Availability flow; a blank request or checksum returns without emitting any event, so the
     * listener never sees Loading. PhonePe.init runs before the SDK checks made later in this
     * flow.
     */
    fun start(context: Context, base64Request: String, checksum: String) {
        if (TextUtils.isEmpty(base64Request) || TextUtils.isEmpty(checksum)) return
        PhonePe.init(context)
        mResponseListener.onEvent(Response.Loading)
        checkAvailability(base64Request, checksum)
    }

    /**
     * Payment flow; unlike the availability start it has no blank check, and Loading is emitted
     * before the order request is made.
     */
    override fun start(
        activity: Activity,
        base64Request: String,
        checksum: String,
        requestCode: Int,
        extra: ArrayList<String>
    ) {
        mResponseListener.onEvent(Response.Loading)
        startOrder(activity, base64Request, checksum, requestCode, extra)
    }

    override fun onActivityResult(
        base64Request: String,
        requestCode: Int,
        intent: Intent?
    ) {
        // getJSONObject and getString throw JSONException if the parsed result lacks
        // "responseData" or "resultCodeString", so the event and verification below are skipped in
        // that case.
        val phonePeResponse = UpiResultParser.parseResult(requestCode, intent)
        val phonePeData = phonePeResponse.getJSONObject("responseData").toString()
        val phonePeExtra = phonePeResponse.getString("resultCodeString")
        PaymentEvents.sendPpePaymentEnd(base64Request, phonePeData, phonePeExtra)
        // The whole parsed result, not just responseData, is passed on as the string sent to the
        // server.
        handleResult(base64Request, phonePeResponse.toString())
    }

    override fun dispose() {
        // clear disposes current subscriptions but leaves the container usable, so the handler can
        // start new flows afterwards.
        disposables.clear()
    }

    /**
     * Keys come from decoding the same base64 request used to start the order.
     */
    private fun handleResult(
        base64Request: String,
        phonePeString: String
    ) {
        val authModel = base64Request.asAuthModel()
        val accountKey = authModel.accountKey
        val merchantKey = authModel.merchantKey
        val transactionId = transactionId.orEmpty()

        // Network runs on the IO scheduler and results arrive on the main thread; on failure the
        // status event with false fires before the listener gets the error.
        disposables.add(
            graphQlApi.verifyAndUpdateTxn(accountKey, merchantKey, transactionId, phonePeString)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeOn(RxIoScheduler.io())
                .doOnError { PaymentEvents.sendPpePaymentStatus(base64Request, false) }
                .subscribe({ verifyResult(base64Request, it) }, { notifyError(it) })
        )
    }

    /**
     * The status event reports true whenever the server call succeeds, even when it carries no
     * payment result.
     */
    private fun verifyResult(base64Request: String, result: VerifyAndUpdateTxnMutation.Data) {
        PaymentEvents.sendPpePaymentStatus(base64Request, true)
        val paymentResult = result.verifyAndUpdateTxn.paymentResult
        if (paymentResult == null) {
            // A missing payment result becomes an unknown error rather than a Complete event.
            mResponseListener.onEvent(Response.Error(ErrorResult.unknown()))
        } else {
            // The cast is unchecked, so the listener's type must accept the mapped payment result;
            // the availability flow casts UpiAvailability to the same T.
            @Suppress("UNCHECKED_CAST")
            mResponseListener.onEvent(Response.Complete(paymentResult.map() as T))
        }
    }

    private fun startOrder(
        activity: Activity,
        base64Request: String,
        checksum: String,
        requestCode: Int,
        extra: ArrayList<String>
    ) {
        // Stored before the request so launchTransaction can reach the activity once the order
        // arrives.
        this.activity = activity
        val authModel = base64Request.asAuthModel()
        val accountKey = authModel.accountKey
        val merchantKey = authModel.merchantKey
        // Phone, email and meta are wrapped as optional inputs, so nulls in the auth model are
        // sent as optional values.
        val customer = Customer(
            authModel.customer.id,
            Input.optional(authModel.customer.phone),
            Input.optional(authModel.customer.email),
            Input.optional(authModel.customer.meta)
        )
        // Missing success or failure URLs and order number are sent as empty strings.
        val successUrl = authModel.postPaymentUrl?.success.orEmpty()
        val failUrl = authModel.postPaymentUrl?.failure.orEmpty()
        val orderNumber = authModel.orderNumber.orEmpty()
        val amount = authModel.amount

        // The init event fires at subscription time, before the request completes; on error the
        // init status with false fires and then the listener gets the error.
        disposables.add(
            graphQlApi.phonePeOrder(
                accountKey = accountKey,
                merchantKey = merchantKey,
                customer = customer,
                successUrl = successUrl,
                failureUrl = failUrl,
                orderNumber = orderNumber,
                amount = amount,
                checksum = checksum,
                base64Request = base64Request,
                offerTags = extra
            ).observeOn(MainThreadScheduler.mainThread())
                .subscribeOn(RxIoScheduler.io())
                .doOnSubscribe { PaymentEvents.sendPpePaymentInit(base64Request) }
                .doOnError { PaymentEvents.sendPpePaymentInitStatus(base64Request, false) }
                .subscribe({ orderCreated(base64Request, requestCode, it) }, { notifyError(it) })
        )
    }

    /**
     * Saves the transaction id for later verification, then turns the headers JSON string into a
     * string map for the SDK.
     */
    private fun orderCreated(
        base64Request: String,
        requestCode: Int,
        result: PhonePeOrderMutation.Data
    ) {
        transactionId = result.createPhonePeOrder.transactionId
        PaymentEvents.sendPpePaymentInitStatus(base64Request, true)
        val responseHeaders = result.createPhonePeOrder.headers
        val headers = HashMap<String, String>()
        val jsonObject = JSONObject(responseHeaders)
        for (key in jsonObject.keys()) {
            try {
                val value = jsonObject[key]
                // Non-string values are kept as text, so {"a":"x","n":5} gives a="x" and n="5".
                headers[key] = value.toString()
            }catch (ignore: JSONException){
                //Ignore error, the header is skipped
            }
        }

        // The start event is sent just before the transaction intent is built and launched.
        PaymentEvents.sendPpePaymentStart(base64Request)
        launchTransaction(
            data = result.createPhonePeOrder.base64Body,
            checksum = result.createPhonePeOrder.checksum,
            endPoint = result.createPhonePeOrder.apiEndPoint,
            headers = headers,
            requestCode = requestCode
        )
    }

    /**
     * Builds the SDK request from the server's body, checksum, endpoint and headers and launches
     * it, so the result returns through onActivityResult with the same request code.
     */
    private fun launchTransaction(
        data: String,
        checksum: String,
        endPoint: String,
        headers: HashMap<String, String>,
        requestCode: Int
    ) {
        val transactionRequest = TransactionRequestBuilder()
            .setData(data)
            .setChecksum(checksum)
            .setUrl(endPoint)
            .setHeaders(headers)
            .build()

        try {
            // If activity is null the ?. call skips the launch and no event follows.
            activity?.startActivityForResult(
                PhonePe.getTransactionIntent(transactionRequest),
                requestCode
            )
        } catch (e: ActivityNotFoundException) {
            e.message
            // When no activity can handle the PhonePe intent, the listener gets an unknown error.
            notifyError(ErrorResult.unknown())
        }
    }

    private fun notifyError(e: Throwable) {
        mResponseListener.onEvent(Response.Error(e))
    }

    /**
     * The chain below already switches to the main thread in buildAvailability; both paths end in
     * a Complete event.
     */
    private fun checkAvailability(
        base64Request: String,
        checksum: String
    ) {
        // On failure the availability falls back to the registered UPI account check
        disposables.add(
            buildAvailability(base64Request, checksum)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribeOn(RxIoScheduler.io())
                .subscribe({ availabilityResult(base64Request, it) }, { checkRegisteredAccount(base64Request) })
        )
    }

    /**
     * Turns the SDK's answer into a Complete event, then logs whether the option should be shown.
     */
    private fun availabilityResult(base64Request: String, availabilityData: AvailabilityData) {
        val availability = UpiAvailability(upi, availabilityData.isAvailable, availabilityData.availabilityCode)

        @Suppress("UNCHECKED_CAST")
        mResponseListener.onEvent(Response.Complete(availability as T))
        PaymentEvents.sendPpeShouldShow(base64Request, availabilityData.isAvailable)
    }

    /**
     * registeredAccountCheck already observes on the main thread, so only the subscribe scheduler
     * is set here.
     */
    private fun checkRegisteredAccount(base64Request: String) {
        disposables.add(
            registeredAccountCheck()
                .subscribeOn(RxIoScheduler.io())
                .subscribe({ registeredAccountResult(base64Request, it) }, { registeredAccountFailed(it) })
        )
    }

    private fun registeredAccountResult(base64Request: String, availabilityData: AvailabilityData) {
        // Records the primary check as unavailable with reason "timed_out", whatever caused the
        // primary chain to fail.
        PaymentEvents.sendPpeIsAvailable(base64Request, false, "timed_out")
        PaymentEvents.sendPpeShouldShow(base64Request, availabilityData.isAvailable)
        val availability = UpiAvailability(upi, availabilityData.isAvailable, availabilityData.availabilityCode)

        @Suppress("UNCHECKED_CAST")
        mResponseListener.onEvent(Response.Complete(availability as T))
    }

    /**
     * Reached when the fallback itself errors; the listener still gets Complete, with unavailable
     * and REQUEST_FAILED, not an Error.
     */
    private fun registeredAccountFailed(throwable: Throwable) {
        val availability = UpiAvailability(upi, false, AvailabilityCode.REQUEST_FAILED)

        @Suppress("UNCHECKED_CAST")
        mResponseListener.onEvent(Response.Complete(availability as T))
        throwable.printStackTrace()
    }

    private fun buildAvailability(
        base64Request: String,
        checksum: String
    ): Observable<AvailabilityData> {
        // The SDK check starts only after the server returns a usable body and checksum; an error
        // at either step ends the chain in onError.
        return fetchChecksum(base64Request, checksum)
            .flatMap { availabilityEmitter(base64Request, it) }
            .observeOn(MainThreadScheduler.mainThread())
    }

    /**
     * Wraps the callback-based SDK check so its single answer flows through the Rx chain.
     */
    private fun availabilityEmitter(
        base64Request: String,
        checksumModel: Base64NChecksumModel
    ) = Observable
        .create<AvailabilityData> { emitAvailability(checksumModel, base64Request, it) }

    private fun fetchChecksum(
        base64Request: String,
        checksum: String
    ): Observable<Base64NChecksumModel> {
        val authModel = base64Request.asAuthModel()
        val merchantKey = authModel.merchantKey
        val accountKey = authModel.accountKey
        val customerId = authModel.customer.id
        val phoneNo = authModel.customer.phone
        // Only id and phone are sent for this check; a null phone becomes an empty string and
        // email and meta are left absent.
        val customer = Customer(
            customerId,
            Input.optional(phoneNo ?: ""), Input.absent(), Input.absent()
        )
        return graphQlApi.checkPhonePeAvailability(merchantKey, accountKey, customer, checksum, base64Request)
            .flatMap { parseChecksum(it) }
    }

    companion object {
        /**
         * Builds the availability request from the server's body and checksum and emits one value
         * from the SDK callback.
         */
        private fun emitAvailability(
            postData: Base64NChecksumModel,
            base64Request: String,
            emitter: showForType<AvailabilityData>
        ) {
            try {
                val availabilityRequest = AvailabilityCheckRequest.AvailabilityCheckRequestBuilder()
                    .setData(postData.base64String)
                    .setChecksum(postData.checksumString)
                    .build()

                PhonePe.checkAvailability(
                    availabilityRequest,
                    object : CheckPhonePeAvailabilityCallback {
                        override fun onResponse(isAvailable: Boolean, responseCode: String) {
                            PaymentEvents.sendPpeIsAvailable(base64Request, isAvailable, responseCode)
                            // Maps the SDK response code; for example "NO_VALID_INSTRUMENT" gives
                            // HEALTH_DOWN, and an unlisted code gives SUCCESS when isAvailable is
                            // true and UPI_NOT_REGISTERED when it is false.
                            val code: AvailabilityCode = when (responseCode) {
                                "SUCCESS" -> AvailabilityCode.SUCCESS
                                "NO_VALID_INSTRUMENT" -> AvailabilityCode.HEALTH_DOWN
                                "PHONEPE_APP_NOT_INSTALLED" -> AvailabilityCode.APP_NOT_INSTALLED
                                "UPI_NOT_REGISTERED" -> AvailabilityCode.UPI_NOT_REGISTERED
                                else -> if (isAvailable) {
                                    AvailabilityCode.SUCCESS
                                } else {
                                    AvailabilityCode.UPI_NOT_REGISTERED
                                }
                            }
                            // Emits exactly one value and completes, so the subscriber in
                            // checkAvailability runs once.
                            emitter.onNext(AvailabilityData(isAvailable, code))
                            emitter.onComplete()
                        }
                    })
            } catch (e: Exception) {
                // Any exception while building or calling the check becomes an error, which sends
                // checkAvailability to the fallback.
                emitter.onError(Throwable("Invalid Request"))

            }
        }

        /**
         * Both body and checksum must be non-empty, or the error sends the flow to the fallback;
         * the ?: "" defaults are never used when both values are present.
         */
        private fun parseChecksum(data: CheckPhonePeAvailabilityQuery.Data): Observable<Base64NChecksumModel> {
            return if (!TextUtils.isEmpty(data.phonepeAvailability?.base64Body) && !TextUtils.isEmpty(
                    data.phonepeAvailability?.checksum
                )
            ) {
                Observable.just(
                    Base64NChecksumModel(
                        data.phonepeAvailability?.base64Body ?: "",
                        data.phonepeAvailability?.checksum ?: ""
                    )
                )
            } else {
                Observable.error(Throwable("Invalid base64 and Checksum"))
            }
        }

        /**
         * Fallback check; an SDK exception is emitted as an unavailable REQUEST_FAILED value, not
         * an error, so registeredAccountFailed is reached only by an error raised outside this try
         * block.
         */
        private fun registeredAccountCheck(): Observable<AvailabilityData> {
            return Observable.create<AvailabilityData> { emitter ->
                try {
                    PhonePe.isUPIAccountRegistered(object : ShowPhonePeCallback {
                        override fun onResponse(show: Boolean) {
                            val availabilityData = AvailabilityData(
                                show,
                                if (show) AvailabilityCode.SUCCESS else AvailabilityCode.UPI_NOT_REGISTERED
                            )
                            emitter.onNext(availabilityData)
                            emitter.onComplete()
                        }
                    })
                } catch (e: Exception) {
                    emitter.onNext(AvailabilityData(false, AvailabilityCode.REQUEST_FAILED))
                    emitter.onComplete()
                }
            }.observeOn(MainThreadScheduler.mainThread())
        }
    }
}
