package o

import android.util.Log

/** The steps of a UPI SDK payment (availability, order, launch, the app's answer, verification), written to the log. */
object UpiEventOperations {
    private const val TAG = "UpiEventOperations"

    fun pushUpiAvailabilityEvent(base64Request: String, available: Boolean) = Log.i(TAG, "UPI available: $available")

    fun pushPhonePeAvailabilityEvent(base64Request: String, available: Boolean, responseCode: String) =
        Log.i(TAG, "PhonePe available: $available ($responseCode)")

    fun pushOrderInitiatedEvent(base64Request: String) = Log.i(TAG, "order initiated")

    fun pushOrderCreatedEvent(base64Request: String, created: Boolean) = Log.i(TAG, "order created: $created")

    fun pushPhonePeLaunchEvent(base64Request: String) = Log.i(TAG, "PhonePe launched")

    fun pushPhonePeResultEvent(base64Request: String, data: String, resultCode: String) =
        Log.i(TAG, "PhonePe result $resultCode: $data")

    fun pushUpiAppsRequestedEvent(base64Request: String) = Log.i(TAG, "UPI apps requested")

    fun pushUpiAppsFetchedEvent(base64Request: String, fromServer: Boolean) = Log.i(TAG, "UPI apps fetched: $fromServer")

    fun pushUpiAppsAvailableEvent(base64Request: String, appNames: List<String>) = Log.i(TAG, "UPI apps on the device: $appNames")

    fun pushVerifyTxnEvent(base64Request: String, verified: Boolean) = Log.i(TAG, "verified: $verified")
}
