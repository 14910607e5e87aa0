/*
 * Holds countdown state: start time, interval, remaining time, last tick, and running and
 * cancelled flags. It also holds optional listeners and a main-thread TickHandler.
 */
package o

import android.content.Context
import android.os.Handler

class TickTimer(val context: Context, val startTime: Long, val interval: Long) {

    var callback: (() -> Unit)? = null
    var onTick: ((Long) -> Unit)? = null
    var remainingTime: Long = 0
    var lastTickTime: Long = 0
    var isRunning = false
    var isCancelled: Boolean = false
    /**
     * Created on first use and bound to the context's main looper, so its messages run on the main
     * thread.
     */
    private val handler: Handler by lazy { TickHandler(this, context.mainLooper) }


    internal fun mainHandler(): Handler {
        return handler
    }
}
