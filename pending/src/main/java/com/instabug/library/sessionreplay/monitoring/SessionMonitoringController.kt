/*
 * Keeps one in-memory SRAnalytics snapshot per session and turns session replay events into
 * counter and error updates on it. initialize must run first: until then, and after shutdown, the
 * snapshot is null, so every mutation and save is skipped. Each public record method checks its
 * input, changes the snapshot through mutate, then hands the result of copy() on it to the
 * AnalyticsStore.
 */
package com.instabug.library.sessionreplay.monitoring

import com.instabug.library.sessionreplay.model.SessionReplayLog
import com.instabug.library.util.extenstions.LogExtensions

internal class SessionMonitoringController(
    private val dataStore: AnalyticsStore
) : MonitoringController {
    private var analyticsSnapshot: SRAnalytics? = null
    override fun initialize(sessionId: String) {
        LogExtensions.log(
            "[Monitoring] Initializing logging controller",
            "IBG-SR"
        )

        analyticsSnapshot =
            SRAnalytics(sessionId)
    }

    override fun shutdown() {
        LogExtensions.log(
            "[Monitoring] Shutting down logging controller",
            "IBG-SR"
        )

        analyticsSnapshot = null
    }

    override fun recordLog(
        log: SessionReplayLog,
        flags: Int
    ) {
        // Passes when flags share a bit with flagMask (160). For example, flags 0x20 passes here
        // but fails isFlagSet later, so the log is counted but no drop is recorded.
        if (!hasFlag(flags)) {
            return
        }

        enqueueLog(log)

        // DropCounter runs only when flags is exactly 130; 129 and 131 take their own branches in
        // applyIfFlagged.
        applyIfFlagged(flags, DropCounter::countDrop)

        analyticsSnapshot?.copy()?.let(dataStore::save)
    }

    override fun recordCounters(flags: Int) {
        if (!hasFlag(flags)) {
            return
        }

        // Runs for every flags value that passes hasFlag, unlike the SkippedCounter step below.
        mutate(DisabledCounter::countDisabled)

        applyIfFlagged(flags, SkippedCounter::countSkipped)

        analyticsSnapshot?.copy()?.let(dataStore::save)
    }

    override fun recordError(error: Throwable?) {
        if (error == null) {
            return
        }

        val sessionError = findSessionError(error)

        // Null when neither the error nor any of its causes is a SessionReplayException; nothing
        // is added then, but the snapshot is still saved.
        if (sessionError != null) {
            mutate { analytics ->
                analytics.errors.add(sessionError.code)
            }
        }

        analyticsSnapshot?.copy()?.let(dataStore::save)
    }

    override fun recordConfigurations(configurations: SessionReplayFeatureCodes) {
        mutate { analytics ->
            analytics.errors.addAll(configurations.enabledTags)
        }

        analyticsSnapshot?.copy()?.let(dataStore::save)
    }

    private fun enqueueLog(log: SessionReplayLog) {
        // Log types not listed leave every counter unchanged.
        mutate { analytics ->
            when (log.logType) {
                "NETWORK_LOG" -> analytics.networkLogsCount += 1
                "USER_STEP" -> analytics.userStepsCount += 1
                "SCREENSHOT" -> analytics.screenshotsMetadataCount += 1
                "IBG_LOG" -> analytics.ibgLogsCount += 1
            }
        }
    }

    private fun applyIfFlagged(
        flag: Int,
        converter: (SRAnalytics) -> Unit
    ) {
        // All three handled values, 129, 130 and 131, have bit 0x80 set. Any other value with that
        // bit passes this check but matches no branch and changes nothing.
        if (!isFlagSet(flag)) {
            return
        }

        mutate { analytics ->
            when (flag) {
                129 -> analytics.aggregateStorageViolation = true

                130 ->
                    converter(analytics)

                131 -> analytics.samplingDrops += 1
            }
        }
    }

    private fun mutate(converter: (SRAnalytics) -> Unit) {
        // Does nothing while the snapshot is null.
        analyticsSnapshot?.let(converter)
    }

    // Returns the deepest SessionReplayException in the cause chain, or the error itself if it is one.
    private fun findSessionError(error: Throwable): SessionReplayException? {
        var currentError: Throwable? = error
        var cause: Throwable? = error.cause

        // Keeps walking after a match, so the last SessionReplayException found in the chain wins.
        while (cause != null) {
            if (cause is SessionReplayException) {
                currentError = cause
            }

            cause = cause.cause
        }

        return currentError as? SessionReplayException
    }

    private fun hasFlag(flag: Int): Boolean {
        return (flag and flagMask) > 0
    }

    private val flagMask = 160

    private fun isFlagSet(flag: Int): Boolean {
        return (flag and 0x80) > 0
    }

    private object DisabledCounter {
        fun countDisabled(analytics: SRAnalytics) {
            analytics.screenshotsCount += 1
        }
    }

    private object DropCounter {
        fun countDrop(analytics: SRAnalytics) {
            analytics.sessionStorageViolationDrops += 1
        }
    }

    private object SkippedCounter {
        fun countSkipped(analytics: SRAnalytics) {
            analytics.screenshotsStorageViolationDrops += 1
        }
    }
}
