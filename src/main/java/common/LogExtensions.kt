package common

import android.util.Log

/** Writes this text to the app's log. */
fun String.log() {
    Log.i("App", this)
}

/** Logs this exception that the caller caught and goes on from. */
fun Throwable.log() = ExceptionLogger.log(this)
