/*
 * Runs the background ANR feature as a Plugin on Android 11 and later, reacting to lifecycle calls
 * and SDK core events. Nearly all work is posted under one IO task key, and the enabled flag is
 * read and updated there. When the feature turns on, it starts state-snapshot capture, adds cache
 * watchers, creates a baseline file for the current session, and migrates cached data. Migration
 * results are reported to the session tracker, session readiness is signalled and the network job
 * is started. Turning the feature off or stopping the plugin stops capture and releases the cache
 * directories.
 */
package com.instabug.bganr

import android.content.Context
import com.instabug.anr.di.AnrServiceLocator
import com.instabug.anr.model.AnrIncident
import com.instabug.commons.Plugin
import com.instabug.commons.logging.logVerbose
import com.instabug.commons.logging.logWarning
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.models.Incident
import com.instabug.commons.snapshot.StateSnapshotCaptor
import com.instabug.commons.utils.VersionUtils
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent
import com.instabug.library.sessionV3.sync.SessionBatchingFilter
import com.instabug.library.sessionV3.sync.allFilter
import com.instabug.library.sessionV3.sync.noneFilter
import com.instabug.library.util.threading.PoolProvider
import java.io.File

internal class BackgroundAnrPlugin : Plugin {
    /**
     * Starts as true to match attach, which adds watchers before the feature state is known;
     * initialize then recomputes this flag and removes the watchers if the feature is off.
     */
    private var enabled = true

    override fun attach(context: Context) {
        // Below Android 11 nothing is attached, and every other lifecycle method except release
        // returns early on the same check.
        if (!VersionUtils.isAndroid11OrLater()) {
            logWarning("Instabug Background ANR is disabled because It's supported starting from Android 11.")
            return
        }
        addWatchers()
    }

    override fun initialize(context: Context) {
        if (!VersionUtils.isAndroid11OrLater()) return
        postTask {
            enabled = isFeatureEnabled()
            logVerbose("ANRs-V2 -> Initial state = $enabled")
            if (enabled.not()) removeWatchers()
            warnIfAccountBlocked()
            // Migration here depends only on the background ANR flag, unlike wake and
            // onFeatureStateChange, which migrate whenever the plugin is enabled and a context
            // exists.
            if (BgAnrDependencies.anrState.isBgAnrEnabled) {
                BgAnrDependencies.applicationContext?.let { runMigration(it) }
            }
        }
    }

    override fun onCoreEvent(sdkCoreEvent: IBGSdkCoreEvent) {
        if (!VersionUtils.isAndroid11OrLater()) return
        when (sdkCoreEvent) {
            is IBGSdkCoreEvent.FeaturesFetched -> {
                logVerbose("ANRs-V2 -> received features fetched")
                postTask {
                    // The fetched response is applied to the configurations first, so
                    // onFeatureStateChange reads the updated flags.
                    BgAnrDependencies.commonsConfigurations.updateFromResponse(sdkCoreEvent.response)
                    onFeatureStateChange()
                }
            }
            is IBGSdkCoreEvent.Features -> {
                logVerbose("ANRs-V2 -> received features")
                postTask(::onFeatureStateChange)
            }
            is IBGSdkCoreEvent.NetworkActivated -> {
                logVerbose("ANRs-V2 -> received network activated")
                // startMonitor returns early while the plugin is disabled, so this event never
                // starts the network job for a disabled plugin.
                postTask { startMonitor() }
            }

            else -> {}
        }
    }

    override fun wake() {
        if (!VersionUtils.isAndroid11OrLater()) return
        logVerbose("ANRs-V2 -> Plugin is waking..")
        postTask {
            if (enabled) {
                reportPendingIncidentsSafely()
                startCaptureSafely()
                logCurrentSession()
                BgAnrDependencies.applicationContext?.let { runMigration(it) }
            }
        }
    }

    override fun stop() {
        if (!VersionUtils.isAndroid11OrLater()) return
        postTask {
            stopCaptureSafely()
            applyCleansingConsent()
        }
    }

    override fun release() {}

    // --- feature state ---

    private fun isFeatureEnabled(): Boolean =
        BgAnrDependencies.anrState.let { it.isEnabled || it.isBgAnrEnabled }

    private fun onFeatureStateChange() {
        // Either flag enables the plugin: with isEnabled false and isBgAnrEnabled true,
        // isFeatureEnabled is true. Returning when it equals the current state makes repeated
        // feature events no-ops, so watchers and capture are not started or stopped twice.
        if (isFeatureEnabled() == enabled) return
        if (isFeatureEnabled()) {
            enabled = true
            logVerbose("ANRs-V2 -> enabled")
            reportPendingIncidentsSafely()
            startCaptureSafely()
            logCurrentSession()
            BgAnrDependencies.applicationContext?.let { runMigration(it) }
            addWatchers()
        } else {
            enabled = false
            logVerbose("ANRs-V2 -> disabled")
            // Before teardown, the running session gets untagged BG_ANR and ANR reports; then
            // capture stops, the file cache directory is deleted and the watchers are removed.
            reportRunningSessionIncidentsSafely()
            stopCaptureSafely()
            BgAnrDependencies.fileCacheDirectory.deleteFileDir()
            removeWatchers()
            warnIfAccountBlocked()
        }
    }

    private fun warnIfAccountBlocked() {
        if (BgAnrDependencies.anrState.isAllowedForAccount.not()) {
            logWarning(
                "Background ANR wasn't enabled as the feature seems to be disabled for your " +
                    "Instabug company account. Please contact support for more information.",
            )
        }
    }

    // --- watchers ---

    private fun addWatchers() {
        // The same three targets and argument are used in removeWatchers and
        // applyCleansingConsent, so a change here must be mirrored there.
        with(BgAnrDependencies) {
            crashesCacheDirectory.addWatcher(3)
            reproScreenshotsCacheDirectory.addWatcher(3)
            hubDataWatcher.addWatcher(3)
        }
    }

    private fun removeWatchers() {
        with(BgAnrDependencies) {
            crashesCacheDirectory.removeWatcher(3)
            reproScreenshotsCacheDirectory.removeWatcher(3)
            hubDataWatcher.removeWatcher(3)
        }
    }

    private fun applyCleansingConsent() {
        with(BgAnrDependencies) {
            crashesCacheDirectory.consentOnCleansing(3)
            reproScreenshotsCacheDirectory.consentOnCleansing(3)
            hubDataWatcher.consentOnCleansing(3)
        }
    }

    // --- capture + baseline ---

    private fun startCaptureSafely() {
        BgAnrDependencies.captorsRegistry.start(
            3,
            StateSnapshotCaptor.Factory(),
        )
    }

    private fun stopCaptureSafely() {
        BgAnrDependencies.captorsRegistry.stop(
            3,
            1,
        )
    }

    private fun logCurrentSession() {
        // A null session directory skips the baseline file and logs a null id.
        val currentSession = BgAnrDependencies.crashesCacheDirectory.getCurrentSessionDirectory()
        logVerbose("ANRs-V2 -> Current session id: ${currentSession?.name}")
        currentSession?.let { createBaselineFile(it) }
    }

    private fun createBaselineFile(sessionDirectory: File) {
        // Any exception from creating the baseline file is caught by runCatching rather than
        // thrown here, and it is handed to runOrReportError with this message.
        runOrReportError(
            runCatching {
                logVerbose("ANRs-V2 -> Creating baseline file for session ${sessionDirectory.name}")
                BgAnrCacheDirectory.createBaselineFile(sessionDirectory)
            },
            "ANRs-V2 -> Couldn't create baseline file for current session.",
        )
    }

    // --- migration + incidents ---

    private fun runMigration(context: Context): MigrationResult {
        // The steps run in a fixed order: migrate, grant cleansing consent, report incidents,
        // notify session readiness, hand the migrated timestamps to the early ANR processor, then
        // start the network job.
        val migrationResult = BgAnrDependencies.createAnrDependencies().migrate(context).also {
            logVerbose("ANRs-V2 -> migration result $it")
        }
        applyCleansingConsent()
        reportMigrationIncidentsSafely(migrationResult)
        notifySessionReadiness(migrationResult)
        AnrServiceLocator.createEarlyAnrProcessor().process(context, migrationResult.migratedTimeStamps)
        startMonitor()
        return migrationResult
    }

    private fun startMonitor() {
        if (enabled.not()) return
        BgAnrDependencies.anrNetworkJob.start()
    }

    private fun reportPendingIncidentsSafely() {
        val runningSession = InstabugCore.getRunningSession()
        // The two checks are independent, so with both flags on, the running session is tracked
        // for both ANR and BG_ANR.
        runningSession?.let { session ->
            if (BgAnrDependencies.anrState.isEnabled) {
                BgAnrDependencies.sessionTracker.trackIncidentType(session.id, Incident.Type.ANR)
            }
        }
        runningSession?.let { session ->
            if (BgAnrDependencies.anrState.isBgAnrEnabled) {
                BgAnrDependencies.sessionTracker.trackIncidentType(session.id, Incident.Type.BG_ANR)
            }
        }
    }

    private fun reportRunningSessionIncidentsSafely() {
        val session = InstabugCore.getRunningSession()
        session?.let {
            BgAnrDependencies.sessionTracker.reportIncident(it.id, null, Incident.Type.BG_ANR)
            BgAnrDependencies.sessionTracker.reportIncident(it.id, null, Incident.Type.ANR)
        }
    }

    private fun reportMigrationIncidentsSafely(migrationResult: MigrationResult) {
        with(migrationResult) {
            incidents.forEach(::reportIncidentSafely)
            val reportedSessions = incidents.map { it.sessionId }.toSet()
            // Migrated sessions that produced no incident still get untagged BG_ANR and ANR
            // reports; for migratedSessions {a, b} and one incident in a, only b receives them.
            migratedSessions
                .minus(reportedSessions)
                .forEach { sessionId ->
                    BgAnrDependencies.sessionTracker.reportIncident(sessionId, null, Incident.Type.BG_ANR)
                    BgAnrDependencies.sessionTracker.reportIncident(sessionId, null, Incident.Type.ANR)
                }
        }
    }

    private fun notifySessionReadiness(result: MigrationResult) {
        val filter: SessionBatchingFilter =
            result.incidents.size.takeIf { it > 0 }?.let { noneFilter } ?: allFilter
        InstabugCore.notifyV3SessionDataReadiness(filter)
    }

    private fun postTask(task: () -> Unit) {
        // Every posted operation shares this one key, and apart from its initializer the enabled
        // flag is only read or written inside such tasks.
        PoolProvider.postOrderedIOTask("bg-anr-op") { task() }
    }

    private fun reportIncidentSafely(incident: AnrIncident) {
        val tracker = BgAnrDependencies.sessionTracker
        val tag = incident.metadata.uuid
        val type = incident.type
        tracker.reportIncident(incident.sessionId, tag, type)
        // When the incident's type is enabled, the other ANR type is recorded for the session too.
        val bgAnrOn = BgAnrDependencies.anrState.isBgAnrEnabled
        val anrOn = BgAnrDependencies.anrState.isEnabled
        if ((type == Incident.Type.BG_ANR && bgAnrOn) || (type == Incident.Type.ANR && anrOn)) {
            // For example, a BG_ANR incident with background ANR enabled yields its uuid-tagged
            // BG_ANR report plus an untagged ANR report; with background ANR disabled, only the
            // tagged report is made.
            val passiveType = if (type == Incident.Type.BG_ANR) Incident.Type.ANR else Incident.Type.BG_ANR
            tracker.reportIncident(incident.sessionId, null, passiveType)
        }
    }
}
