package o

import android.util.Log

/** The steps of a UPI app payment (availability, order, launch, the app's answer, verification), written to the log. */
object UpiEventTracker {
    private const val TAG = "UpiEventTracker"

    fun onAvailabilityChecked(base64Request: String, available: Boolean) = Log.i(TAG, "available: $available")

    fun onOrderRequested(base64Request: String) = Log.i(TAG, "order requested")

    fun onOrderCreated(base64Request: String, created: Boolean, transactionRef: String = "") =
        Log.i(TAG, "order created: $created $transactionRef")

    fun onPaymentLaunched(base64Request: String) = Log.i(TAG, "payment launched")

    fun onResultReceived(base64Request: String, response: String, resultCode: String) =
        Log.i(TAG, "result $resultCode: $response")

    fun onTxnVerified(base64Request: String, verified: Boolean) = Log.i(TAG, "verified: $verified")
}
