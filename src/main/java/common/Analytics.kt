package common

import android.util.Log
import com.alralin.commons.AuthModel

/** The UPI screens' events (screens shown, payments tried in an app or by UPI ID), written to the log. */
object Analytics {
    private const val TAG = "UpiAnalytics"

    fun trackScreen(authModel: AuthModel) = Log.i(TAG, "UPI screen: ${authModel.orderNumber}")

    fun trackPayment(authModelBase64: String, paymentMode: String, paymentInstrument: String, upiAppHealthStatus: String,
                     isReported: Boolean) =
        Log.i(TAG, "$paymentMode $paymentInstrument ($upiAppHealthStatus), first attempt $isReported")

    fun trackEvent(base64Request: String, paymentMode: String, vpa: String, isSecondaryAttempt: Boolean) =
        Log.i(TAG, "$paymentMode $vpa, later attempt $isSecondaryAttempt")
}
