package common

import android.os.Handler
import android.os.Looper

/** Posts work to the main thread, to run after what it is doing now. */
object UiThread {
    fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }
}
