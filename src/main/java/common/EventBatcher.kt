/*
 * Batches JSON-encoded analytics events in memory and passes them to sendFunction in groups,
 * either when batchSize events are waiting or when a repeating timer fires. Every queue access
 * runs as a task posted to one background HandlerThread, so the ArrayDeque is only touched from
 * that thread. saveQueue moves pending events into EventDatabase, and restoreStored loads them
 * back through enqueue.
 */
package common

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.garmeza.analytics.network.EventBody
import com.google.gson.Gson
import java.util.ArrayDeque

class EventBatcher(
    private val context: Context,
    private val crashReporter: ErrorHandler,
    private val sendFunction: (Collection<String>) -> Unit
) {
    private val database by lazy { EventDatabase(context) }

    var isFlushScheduled = false
        private set
    private var flushIntervalMillis: Long = 10_000

    private var batchSize = 10

    private val handlerThread = HandlerThread("EventBatchingThread").apply {
        start()
    }
    private val handler = Handler(handlerThread.looper)

    // Periodic flush; reschedules itself after every run.
    private val flushRunnable: Runnable = Runnable {
        flush(batchSize)
        scheduleFlush()
    }
    private val gson by lazy { Gson() }
    private val queue = ArrayDeque<String>()

    /**
     * Removing any pending post first keeps at most one timer flush waiting, so each call restarts
     * the countdown.
     */
    private fun scheduleFlush() {
        isFlushScheduled = true
        handler.removeCallbacks(flushRunnable)
        handler.postDelayed(flushRunnable, flushIntervalMillis)
    }

    fun enqueue(item: String) {
        handler.post {
            queue.add(item)
            // With batchSize 10, the tenth queued event sends all ten at once instead of waiting
            // for the timer.
            if (queue.size >= batchSize) {
                flush(batchSize)
            } else {
                if (!isFlushScheduled) {
                    scheduleFlush()
                }
            }
        }
    }

    fun track(name: String, params: Map<String, Any?>) {
        @Suppress("UNCHECKED_CAST")
        val event = EventBody(name, params as Map<String, Any>)
        val eventJson = gson.toJson(event)
        enqueue(eventJson)
    }

    private fun flush(count: Int) {
        try {
            if (context.isNetworkAvailable()) {
                // Takes up to count events from the head: with 3 queued and count 10 it sends 3,
                // and with no network nothing leaves the queue.
                val toSend = (0 until minOf(count, queue.size)).map { queue.remove() }
                if (toSend.isNotEmpty()) {
                    sendFunction.invoke(toSend)
                    scheduleFlush()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun flushAll() {
        handler.post {
            // Int.MAX_VALUE makes this flush take every queued event in one batch.
            flush(Int.MAX_VALUE)
        }
    }

    fun setBatchSize(size: Int) {
        batchSize = size
    }

    fun setFlushIntervalSeconds(seconds: Long) {
        flushIntervalMillis = seconds * 1000
    }

    fun saveQueue() {
        handler.post {
            database.insert(queue.toList())
            queue.clear()
        }
    }

    fun restoreStored() {
        handler.post {
            try {
                // Stored rows are deleted before being re-enqueued, and each enqueue posts a new
                // task, so restored events join the queue after this task finishes.
                database.getAll().also {
                    database.deleteAll()
                }.forEach {
                    enqueue(it.second)
                }
            } catch (exception: Exception) {
                crashReporter.logError(exception)
            }
        }
    }
}
