package common

import android.util.Log

/** Logs the errors that the app catches and goes on after. */
object ErrorLogger {
    private const val TAG = "ErrorLogger"

    @JvmStatic
    fun logException(e: Throwable) {
        Log.e(TAG, e.toString(), e)
    }

    @JvmStatic
    fun logMessage(message: String?) {
        Log.e(TAG, message.toString())
    }
}
