package shared

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

private val background by lazy { Executors.newSingleThreadExecutor() }

/** Runs the block on the main thread: at once when called there, else posted to it. */
fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}

/** Runs the block on the one background thread, after what it already holds. */
fun runOnBackgroundThread(block: () -> Unit) {
    background.execute(block)
}
