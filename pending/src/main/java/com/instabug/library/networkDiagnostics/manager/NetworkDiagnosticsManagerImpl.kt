/*
 * Counts succeeded and failed network requests per day, saves them through a caching manager, and
 * hands the previous day's counts to a callback when at least 70% of them failed. Most state
 * changes are queued under one key on the ordered executor. loadCachedDiagnostics must run first,
 * because recording and reporting do nothing until a snapshot is set. Each recorded request either
 * saves at five unsaved requests or restarts a ten-second timer, whose task posts the save back
 * onto the executor; a finished session also triggers a save.
 */
package com.instabug.library.networkDiagnostics.manager

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.networkDiagnostics.caching.NetworkDiagnosticsCachingManager
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfiguration
import com.instabug.library.networkDiagnostics.model.DailyRequestCounts
import com.instabug.library.networkDiagnostics.model.DiagnosticsSnapshot
import com.instabug.library.networkDiagnostics.model.NetworkDiagnosticsCallback
import com.instabug.library.networkDiagnostics.model.RequestCountCalculator
import com.instabug.library.settings.SettingsManager
import com.instabug.library.util.DateFormatter
import com.instabug.library.util.DateUtils2
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.OrderedExecutorService
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal class NetworkDiagnosticsManagerImpl(
    private val executor: OrderedExecutorService,
    private val configurationProvider: NetworkDiagnosticsConfiguration,
    private val cachingManager: NetworkDiagnosticsCachingManager,
    private val scheduledExecutor: ScheduledExecutorService,
    private val mainThreadExecutor: Executor
) : NetworkDiagnosticsManager {

    /**
     * Holds today's counts and the previous day's counts; while null, the record and report
     * methods return without doing anything.
     */
    private var diagnosticsWrapper: DiagnosticsSnapshot? = null
    /**
     * Requests recorded since the last save, compared against REQUEST_COUNT_THRESHOLD; it is reset
     * only after a save.
     */
    private var requestCount = 0
    /**
     * Pending timed dump, cancelled and replaced on each recorded request.
     */
    private var scheduledDumpFuture: ScheduledFuture<*>? = null
    private var sdkEventSubscription: IBGDisposable? = null

    /**
     * Does nothing while diagnostics is disabled; otherwise it loads the snapshot, subscribes so a
     * finished session triggers a dump, and rolls the counts over if they are not dated today.
     */
    override fun loadCachedDiagnostics() {
        postToExecutor {
            if (configurationProvider.networkDiagnosticsEnabled) {
                InstabugSDKLogger.v(LOG_TAG, "Loading cached network diagnostics")
                diagnosticsWrapper = cachingManager.load()
                subscribeToSdkEvents()
                // Must come after the load because it reads the freshly loaded snapshot.
                resetStaleWrapper()
            }
        }
    }

    override fun recordFailedRequest() {
        postToExecutor {
            if (!configurationProvider.networkDiagnosticsEnabled) return@postToExecutor
            val snapshot = diagnosticsWrapper ?: return@postToExecutor
            // Counts toward the dump threshold whatever the outcome; the snapshot is replaced by a
            // modified copy rather than changed in place.
            requestCount++
            diagnosticsWrapper = snapshot.copy(
                dailyCounts = snapshot.dailyCounts.copy(
                    failedRequests = snapshot.dailyCounts.failedRequests + 1
                )
            )
            InstabugSDKLogger.d(
                LOG_TAG,
                ND_PREFIX + "Number of failed requests increased: ${diagnosticsWrapper?.dailyCounts}"
            )
            dumpIfThresholdReached()
        }
    }

    override fun recordSucceededRequest() {
        postToExecutor {
            if (!configurationProvider.networkDiagnosticsEnabled) return@postToExecutor
            val snapshot = diagnosticsWrapper ?: return@postToExecutor
            requestCount++
            diagnosticsWrapper = snapshot.copy(
                dailyCounts = snapshot.dailyCounts.copy(
                    succeededRequests = snapshot.dailyCounts.succeededRequests + 1
                )
            )
            InstabugSDKLogger.d(
                LOG_TAG,
                ND_PREFIX + "Number of succeeded requests increased: ${diagnosticsWrapper?.dailyCounts}"
            )
            dumpIfThresholdReached()
        }
    }

    /**
     * Reports only the previous day's counts. Example: 7 failed of 10 gives 0.7, which meets the
     * threshold, so the callback runs and the previous counts are zeroed so the same day is not
     * reported again; 6 of 10 reports nothing.
     */
    override fun reportDiagnostics(callback: NetworkDiagnosticsCallback) = postToExecutor {
        val snapshot = diagnosticsWrapper ?: return@postToExecutor
        val totalRequests = RequestCountCalculator.calculateTotal(snapshot.previousCounts)
        val failedRequests = snapshot.previousCounts.failedRequests
        if (isFailureRateHigh(totalRequests, failedRequests)) {
            val formattedDate = DateFormatter.format(snapshot.previousCounts.date, "dd-MM-yyyy")
            InstabugSDKLogger.v(
                LOG_TAG,
                "Calling NetworkDiagnosticsCallback with: Date \"s1\", Total requests count \"s2\", And failed requests count \"s3\""
                    .replace("\"s1\"", formattedDate)
                    .replace("\"s2\"", totalRequests.toString())
                    .replace("\"s3\"", snapshot.previousCounts.failedRequests.toString())
            )
            // The callback receives values captured from the local snapshot, so the reset below
            // does not change what it sees.
            mainThreadExecutor.execute {
                callback.onReady(
                    formattedDate,
                    totalRequests,
                    snapshot.previousCounts.failedRequests
                )
            }
            diagnosticsWrapper = snapshot.copy(
                previousCounts = snapshot.previousCounts.copy(
                    succeededRequests = 0,
                    failedRequests = 0
                )
            )
        }
    }

    /**
     * Called when a V3 session finishes; it cancels any pending timed dump before saving.
     */
    fun dumpOnSessionEnd(isCrashedSession: Boolean) {
        InstabugSDKLogger.v(
            LOG_TAG,
            "Session ended. Dumping network diagnostics to cache"
        )
        InstabugSDKLogger.d(LOG_TAG, ND_PREFIX + diagnosticsWrapper.toString())
        val cancelAndDump = {
            cancelScheduledDump()
            dumpToCache()
        }
        // A crashed session dumps right away instead of waiting for the executor
        if (isCrashedSession) {
            cancelAndDump.invoke()
        } else {
            postToExecutor { cancelAndDump.invoke() }
        }
    }

    override fun clearCache() {
        cachingManager.clear()
    }

    // --- Private helpers ---

    private fun postToExecutor(runnable: Runnable) {
        executor.execute("NetworkDiagnostics", runnable)
    }

    /**
     * Returns false when there are no requests, which avoids dividing by zero. Example: 3 failed
     * of 4 gives 0.75, which is at least 0.7, so the result is true.
     */
    private fun isFailureRateHigh(
        totalRequests: Int,
        failedRequests: Int
    ): Boolean {
        return totalRequests > 0 &&
            failedRequests.toFloat() / totalRequests >= FAILURE_RATE_THRESHOLD
    }

    /**
     * Each call cancels the earlier timer, so a timed dump fires only after ten seconds without
     * new requests. Example: the fifth unsaved request saves at once, while the fourth restarts
     * the timer.
     */
    private fun dumpIfThresholdReached() {
        cancelScheduledDump()
        if (requestCount >= REQUEST_COUNT_THRESHOLD) {
            InstabugSDKLogger.v(
                LOG_TAG,
                "Request count threshold reached. Dumping network diagnostics to cache"
            )
            InstabugSDKLogger.d(
                LOG_TAG,
                ND_PREFIX + diagnosticsWrapper.toString()
            )
            dumpToCache()
        } else {
            scheduleDumpTimer()
        }
    }

    private fun dumpToCache() {
        // Skips saving when nothing has been recorded since the last save.
        if (requestCount <= 0) return
        val snapshot = diagnosticsWrapper ?: return

        cachingManager.save(snapshot)
        resetRequestCount()
    }

    // Starts fresh counts for a new day and keeps the old ones as the previous counts
    private fun resetStaleWrapper() {
        val snapshot = diagnosticsWrapper ?: return
        // Example: counts dated yesterday become previousCounts and today starts from a default
        // DailyRequestCounts; counts already dated today are left as they are.
        if (snapshot.dailyCounts.date != DateUtils2.getToday()) {
            diagnosticsWrapper = DiagnosticsSnapshot(
                DailyRequestCounts(),
                snapshot.dailyCounts
            )
        }
    }

    private fun resetRequestCount() {
        requestCount = 0
    }

    private fun scheduleDumpTimer() {
        scheduledDumpFuture = scheduledExecutor.schedule(
            Runnable { scheduledDumpTask() },
            DUMP_DELAY_MS,
            TimeUnit.MILLISECONDS
        )
    }

    private fun subscribeToSdkEvents() {
        sdkEventSubscription = IBGCoreEventSubscriber.subscribe(::handleSDKCoreEvents)
    }

    private fun cancelScheduledDump() {
        // Passing false lets a dump task that is already running finish instead of being
        // interrupted.
        scheduledDumpFuture?.cancel(false)
        scheduledDumpFuture = null
    }

    private fun handleSDKCoreEvents(event: IBGSdkCoreEvent) {
        if (event == IBGSdkCoreEvent.V3Session.V3SessionFinished) {
            // The crashed flag decides whether the dump runs right away or is queued on the
            // executor.
            dumpOnSessionEnd(SettingsManager.getInstance().isCrashedSession)
        }
    }

    private fun scheduledDumpTask() {
        // This runs on the scheduled executor, so the dump is reposted to the ordered executor
        // instead of touching the counts from this thread.
        postToExecutor {
            InstabugSDKLogger.v(
                LOG_TAG,
                "Network diagnostics timed dumping to cache"
            )
            InstabugSDKLogger.d(
                LOG_TAG,
                ND_PREFIX + diagnosticsWrapper.toString()
            )
            dumpToCache()
        }
    }

    companion object {
        private const val LOG_TAG = "IBG-Core"

        // Dump configuration
        private const val REQUEST_COUNT_THRESHOLD = 5
        /**
         * Quiet period, in milliseconds, after the last recorded request before a timed dump.
         */
        private const val DUMP_DELAY_MS = 10_000L

        // Report configuration
        private const val FAILURE_RATE_THRESHOLD = 0.7f

        // Log prefix
        private const val ND_PREFIX = "ND: "
    }
}
