package o

import fonts.PaymentEvents

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentInstrument
import com.apollographql.apollo.api.Input
import com.google.android.apps.nbu.paisa.inapp.client.api.Wallet
import java.util.ArrayList
import payment.UpiResultParser
import payment.map
import io.reactivex.disposables.CompositeDisposable

/**
 * Runs a UPI payment through Google Pay and reports each stage to the listener as Loading,
 * Complete or Error. The flow is pay, then startPayment, which creates the order on the server and
 * opens Google Pay; the result then goes to onResult, which passes it to queryStatus and then
 * onVerified. The transactionRef saved by startPayment is what queryStatus sends, so onResult must
 * follow a successful startPayment on the same instance; otherwise an empty reference is sent.
 */
class GPayUpiPayment<T>(mResponseListener: ResponseListener<T>) : UpiPayment {

  private val listener = mResponseListener

  private val merchantPackage = "com.google.android.apps.nbu.paisa.user"

  private var activity: Activity? = null
  /**
   * Built on first use, so an instance that only checks availability never creates the service.
   */
  private val frameLazy =
      lazy { PaymentApiProvider.get() }
  private val recordLazy =
      lazy { CompositeDisposable() }
  /**
   * Set only when order creation succeeds. It is read later by queryStatus.
   */
  private var transactionRef: String? = null

  private val frame: PaymentService
    get() = frameLazy.value

  private val record: CompositeDisposable
    get() = recordLazy.value

  override fun refresh() {
    // Clearing disposes pending order and verification calls but leaves the container usable for
    // later payments, unlike dispose.
    record.clear()
  }

  override fun checkAvailability(context: Context, base64Request: String, checksum: String) {
    listener.onEvent(Response.Loading)
    // Google Pay counts as available only if it is one of the handlers of a upi://pay intent
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"))
    val pm = context.packageManager
    // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which are the ones an
    // implicit ACTION_VIEW would launch.
    val resolveInfos = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
    var isGPayPresent = false
    for (rs in resolveInfos) {
      if (rs.activityInfo.packageName == merchantPackage) {
        isGPayPresent = true
        break
      }
    }
    reportAvailability(base64Request, isGPayPresent)
  }

  private fun reportAvailability(base64Request: String, isGPayPresent: Boolean) {
    // The unchecked cast means the listener's T must accept UpiAvailability.
    listener.onEvent(
        Response.Complete(
            UpiAvailability(
                UPI.GPAY, isGPayPresent,
                if (isGPayPresent) AvailabilityCode.SUCCESS else AvailabilityCode.UPI_NOT_REGISTERED
            ) as T
        )
    )
    if (isGPayPresent) {
      PaymentEvents.sendGPayShouldShow(base64Request, true)
    } else {
      PaymentEvents.sendGPayShouldShow(base64Request, false)
    }
  }

  override fun pay(activity: Activity, base64Request: String, checksum: String, code: Int, registeredUpiApps: ArrayList<String>) {
    listener.onEvent(Response.Loading)
    startPayment(activity, base64Request, checksum, code)
  }

  override fun onResult(base64Request: String, code: Int, data: Intent?) {
    // The JSON must contain "responseData" and "resultCodeString"; org.json throws if either key
    // is missing.
    val obj = UpiResultParser.parseResult(code, data)
    val response = obj.getJSONObject("responseData").toString()
    val resultCode = obj.getString("resultCodeString")
    PaymentEvents.sendGPayPaymentEnd(base64Request, response, resultCode)
    // For result codes other than these three, only the end event is sent and the listener gets no
    // final response.
    when (code) {
      Activity.RESULT_OK -> {
        queryStatus(base64Request, obj.toString())
      }
      Activity.RESULT_CANCELED -> {
        queryStatus(base64Request, obj.toString())
      }
      Activity.RESULT_FIRST_USER -> {
        // If data is null, statusCode stays null and statusMessage falls back to its generic
        // message. If data is present, an errorCode of 409 becomes "Buyer Account Error".
        val statusCode = data?.getIntExtra("errorCode", 8)
        obj.put("statusCode", statusCode)
        obj.put("statusCodeString", statusMessage(statusCode))
        queryStatus(base64Request, obj.toString())
      }
    }
  }

  private fun startPayment(activity: Activity, base64Request: String, checksum: String, code: Int) {
    this.activity = activity
    val authModel = base64Request.asAuthModel()
    // The order is created on the IO scheduler and handled on the main thread, so Google Pay is
    // launched from the UI thread. doOnError sends the failed init event before the listener
    // receives the error.
    record.add(
      frame.createUpiPayment(
            authModel.accountKey,
            authModel.merchantKey,
            Customer(
                authModel.customer.id,
                Input.optional(authModel.customer.phone),
                Input.optional(authModel.customer.email),
                Input.optional(authModel.customer.meta)
            ),
            authModel.postPaymentUrl?.success ?: "",
            authModel.postPaymentUrl?.failure ?: "",
            authModel.orderNumber ?: "",
            authModel.amount, checksum, base64Request, PaymentInstrument.GPAY)
          .observeOn(MainThreadScheduler.mainThread())
          .subscribeOn(RxIoScheduler.io())
          .doOnSubscribe { PaymentEvents.sendGPayPaymentInit(base64Request) }
          .doOnError { PaymentEvents.sendGpayPaymentInitStatus(base64Request, false, null) }
          .subscribe({
            // The transaction reference from the created order is kept for the status query after
            // Google Pay returns.
            transactionRef = it!!.createUPIOrder.transactionRefNumber
            PaymentEvents.sendGpayPaymentInitStatus(base64Request, true,
                transactionRef ?: "")
            PaymentEvents.sendGPayPaymentStart(base64Request)
            // Google Pay is opened with the server's request JSON. Its result comes back to the
            // activity under the same request code that was passed to pay.
            Wallet.getPaymentsClient().loadPaymentData(
                this.activity, it.createUPIOrder.requestJsonString ?: "", code)
          }, {
            listener.onEvent(Response.Error(it))
          })
    )
  }

  private fun queryStatus(base64Request: String, extData: String) {
    val authModel = base64Request.asAuthModel()
    // The whole parsed result, including any added statusCode fields, is sent as extData so the
    // server can verify and record the transaction.
    record.add(
        frame.verifyAndUpdateTxn(authModel.accountKey, authModel.merchantKey,
            transactionRef ?: "", extData)
            .observeOn(MainThreadScheduler.mainThread())
            .subscribeOn(RxIoScheduler.io())
            .doOnError { PaymentEvents.sendGPayPaymentStatus(base64Request, false) }
            .subscribe({
              onVerified(it, base64Request)
            }, {
              listener.onEvent(Response.Error(it))
            })
    )
  }

  private fun onVerified(data: VerifyAndUpdateTxnMutation.Data, base64Request: String) {
    PaymentEvents.sendGPayPaymentStatus(base64Request, true)
    // A verification with no paymentResult is reported as an unknown error rather than a
    // completion.
    data.verifyAndUpdateTxn.paymentResult?.let {
      listener.onEvent(
          Response.Complete(it.map() as T)
      )
    } ?: listener.onEvent(
        Response.Error(
            ErrorResult.unknown()
        )
    )
  }

  // Maps the error code Google Pay returns with RESULT_FIRST_USER to a readable message
  private fun statusMessage(statusCode: Int?): String {
    // Any other code, and null, maps to the generic message.
    when (statusCode) {
      409 -> return "Buyer Account Error"
      405 -> return "Merchant Account Error"
      else -> return "Internal Error in Google Pay"
    }
  }
}
