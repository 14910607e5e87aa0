package common

import android.util.Log

/** Logs an exception that the caller caught and goes on from. */
object ExceptionLogger {
    @JvmStatic
    fun log(throwable: Throwable?) {
        Log.e("ExceptionLogger", throwable?.message, throwable)
    }
}
