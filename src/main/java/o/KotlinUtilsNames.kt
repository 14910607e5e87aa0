package o

import android.util.Log

/** Logs an exception that the caller caught and goes on from, under the caller's tag (o.KotlinUtils' tryCatchBlock). */
class ExceptionLogger(private val tag: String) {
    fun log(throwable: Throwable?) {
        Log.e(tag, throwable?.message, throwable)
    }
}
