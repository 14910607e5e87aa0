package fonts

import android.util.Log

/** A payment's outcome by method, written to the log. */
object Analytics {
    fun track(base64Request: String, method: String, status: String, result: String) =
        Log.i("PaymentAnalytics", "$method $status ($result)")
}
