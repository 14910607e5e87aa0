package fonts

import android.util.Log

/** A payment's outcome by method, written to the log. */
object Analytics {
    /** An event that the app's analytics track, with its properties. */
    open class Trackable(name: String, vararg properties: EventProperty?) : ChatSessionEvent(name, *properties)

    fun track(base64Request: String, method: String, status: String, result: String) =
        Log.i("PaymentAnalytics", "$method $status ($result)")
}
