package o

import android.content.Context
import common.ErrorHandler
import common.EventBatcher

/**
 * The in-house events client's session: its events go through an EventBatcher to the sender. While the app is away
 * (pause) the queued events are stored; when it starts or comes back they are queued again. The priority is the
 * batch size, the timeout the batch interval in seconds.
 */
class SessionTracker(context: Context, crashReporter: ErrorHandler, sender: (Collection<String>) -> Unit) {
    private val batcher = EventBatcher(context, crashReporter, sender)
    private var paused = false

    fun start() {
        paused = false
        batcher.restoreStored()
    }

    fun resume() {
        if (paused) {
            paused = false
            batcher.restoreStored()
        }
    }

    fun pause() {
        if (!paused) {
            paused = true
            batcher.saveQueue()
        }
    }

    fun setPriority(priority: Int) = batcher.setBatchSize(priority)

    fun setTimeout(timeout: Long) = batcher.setFlushIntervalSeconds(timeout)

    fun track(eventName: String, properties: Map<String, Any>) = batcher.track(eventName, properties)
}
