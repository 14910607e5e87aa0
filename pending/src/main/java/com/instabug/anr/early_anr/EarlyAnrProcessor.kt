/*
 * Captures ANRs from the platform's process exit records and inserts them into AnrCache.
 * processEarlyAnrs first checks the ANR v2 setting and the last SDK state, then reads exit records
 * and keeps only reportable ANRs not yet migrated. It builds an incident from each remaining
 * trace. It then advances the stored migration time to now, even when a check failed.
 */
package com.instabug.anr.early_anr

import android.content.Context

import com.instabug.anr.cache.AnrCache
import com.instabug.anr.configuration.AnrConfiguration2
import com.instabug.anr.model.AnrIncident
import com.instabug.commons.ExitInfo
import com.instabug.commons.ExitInfoChecks
import com.instabug.commons.ExitInfoExtractor
import com.instabug.commons.logging.logDebug
import com.instabug.commons.logging.runOrReportError
import com.instabug.crash.di.CrashesLibLocator
import com.instabug.library.core.InstabugCore
import com.instabug.library.model.State
import com.instabug.library.util.TimeUtils

import com.instabug.commons.models.IncidentMetadata

internal class EarlyAnrProcessor(
    private val configurationsProvider: AnrConfiguration2,
    private val infoExtractor: ExitInfoExtractor
) : EarlyAnrHandler {

    private fun updateLastMigrationTime() {
        configurationsProvider.setLastMigrationTime(TimeUtils.currentTimeMillis())
    }

    override fun processEarlyAnrs(ctx: Context, migratedAnrsTimestamps: List<Long>) {
        runCatching {
            infoExtractor
                .takeIf { configurationsProvider.isAnrV2Enabled() }
                ?.takeIf { InstabugCore.isLastSDKStateEnabled(ctx) }
                ?.let { anrInfoExtractor ->
                    logDebug("ANRs-V2 -> getting exit info")
                    fetchExitInfos(anrInfoExtractor, ctx)?.let {
                        logDebug("ANRs-V2 -> filtering exit info list $it")

                        // A record is skipped when its timestamp exactly equals any entry in
                        // migratedAnrsTimestamps, so that record is not cached again.
                        it.filter { exitInfo -> ExitInfoChecks.isAnr(exitInfo) && ExitInfoChecks.isReportable(exitInfo) }
                            .filter { exitInfo -> !migratedAnrsTimestamps.contains(exitInfo.timestamp()) }.mapNotNull { exitInfo ->
                                createAnrIncident(exitInfo, ctx)
                            }.forEach { anrIncident ->
                                AnrCache.insert(anrIncident)
                            }
                    }
                }
            // An exception thrown earlier skips this update and is handed to runOrReportError.
            updateLastMigrationTime()
        }.runOrReportError("ANRs-V2 -> something went wrong while capturing early anr", true)
    }

    /**
     * If the stored time equals the crash library's migration time, the latest five records are
     * read; otherwise records since the stored time are read.
     */
    private fun fetchExitInfos(extractor: ExitInfoExtractor, context: Context): List<ExitInfo>? = if (isMigrationTimeCurrent()) {
        extractor.extractLatest(context, 5)
    } else {
        extractor.extractSince(context, configurationsProvider.getLastMigrationTime()).infoList()
    }

    private fun createAnrIncident(exitInfo: ExitInfo, context: Context): AnrIncident? {
        // The function that traceStream() returns is invoked at once. A null result yields no
        // incident, and mapNotNull drops it.
        val input = exitInfo.traceStream()() ?: return null
        logDebug("ANRs-V2 -> found Anr $exitInfo and added for sync ")
        return AnrIncident.AnrIncidentBuilder().build(
            context,
            input,
            State.getNonChangingState(context),
            IncidentMetadata.Factory.create()
        )
    }

    private fun isMigrationTimeCurrent(): Boolean {
        // A non-numeric second element throws here, and the caller's runCatching catches it.
        return (configurationsProvider.getLastMigrationTime() == (CrashesLibLocator.getMigrationTimes().second as Number).toLong()).also { result ->
            if (result)
                logDebug("ANRs-V2 -> last migration time is ${configurationsProvider.getLastMigrationTime()}")
        }
    }
}
