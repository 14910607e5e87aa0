/*
 * Turns leftover session cache directories into ANR incidents by matching each session with the
 * system's recorded process exit records. migrateOldSessions reads each directory's start time and
 * retires sessions that have none. It walks the rest from newest to oldest, so each session can
 * only claim exit records older than the next session's start. A matched ANR has its system trace
 * written over the session's baseline trace file, which is then renamed to trace-vld.txt;
 * unmatched sessions or failed validations rename an existing baseline trace to trace-mig.txt.
 * Validated sessions are then built into incidents and cached, and their trace is renamed to
 * trace-mig.txt.
 */
package com.instabug.bganr

import android.content.Context
import com.instabug.anr.cache.AnrCache
import com.instabug.anr.model.AnrIncident
import com.instabug.bganr.SessionMigrationResult.MigratedSession
import com.instabug.bganr.SessionMigrationResult.ValidatedSession
import com.instabug.commons.ExitInfo
import com.instabug.commons.ExitInfoExtractor
import com.instabug.commons.caching.CrashesCacheDir
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.caching.getOldSpanDir
import com.instabug.commons.isAnr
import com.instabug.commons.isBackground
import com.instabug.commons.logging.getOrReportError
import com.instabug.commons.logging.logVerbose
import com.instabug.commons.logging.runOrReportError
import com.instabug.commons.models.IncidentMetadata
import com.instabug.commons.snapshot.StateSnapshotCaptor
import com.instabug.commons.snapshot.rename
import com.instabug.commons.utils.modifyWithHubData
import com.instabug.commons.withTraceStream
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.model.State
import java.io.File
import java.io.ObjectInputStream

class SessionMigrator(
    private val crashesCacheDir: SessionCacheDirectory,
    private val exitInfoExtractor: ExitInfoExtractor,
    private val reproScreenshotsDir: SpansCacheDirectory,
    private val configurationsProvider: AnrStateContract
) : SessionMigrationSource {
    /**
     * Returns the incidents built, the names of every old session directory found, and the exit
     * timestamps claimed by sessions. If the pipeline throws, the error is reported and the same
     * names come back with no incidents or timestamps.
     */
    override fun migrateOldSessions(ctx: Context): MigrationResult {
        val sessions = crashesCacheDir.getOldSessionsDirectories()

        return runCatching {
            // Upper bound for matching exit records; the newest session has no successor, so it
            // accepts any record.
            var lastStartTime = Long.MAX_VALUE
            val migratedSessionStartTimes = mutableListOf<Long>()

            // After the sort the sequence is lazy, so each element is validated and updates
            // lastStartTime before the next one starts. Example: start times 300, 200 and 100 are
            // validated against bounds MAX_VALUE, 300 and 200 in turn.
            val anrIncidents = sessions.asSequence()
                .map(::toDirAndStartTime)
                .onEach(::markAsMigratedIfNoStartTime)
                .filterNot { (_, startTime) -> startTime == null }
                // newest sessions first, so each one is validated against the start time of the session after it
                .sortedByDescending { (_, startTime) -> startTime }
                .onEach { (sessionDir, _) -> "ANRs-V2 -> Processing session ${sessionDir.name}".logVerbose() }
                .map { dirAndStartTime -> dirAndStartTime.validateSession(ctx, lastStartTime) }
                .onEach { result -> lastStartTime = result.startTime }
                .onEach { it.validatedAt?.let { validatedAt -> migratedSessionStartTimes.add(validatedAt) } }
                .filterIsInstance<ValidatedSession>()
                .mapNotNull { result -> result.createAnrIncident(ctx) }
                .toList()

            // The names include timeless and unmatched sessions, not only the migrated ones.
            MigrationResult(anrIncidents, sessions.map { it.name }, migratedSessionStartTimes)
        }.getOrReportError(
            MigrationResult(emptyList(), sessions.map { it.name }, emptyList()),
            "Failed to migrate Background ANRs",
            false
        )
    }

    /**
     * Background (unflagged) incidents migrate only when this configuration switch is on.
     */
    private fun shouldMigrateUnflagged(flagged: Boolean) =
        !flagged && configurationsProvider.isUnflaggedMigrationEnabled()

    /**
     * Reads the start time from the name of the start-time file; for example, "12345-sst" gives
     * 12345. A missing file, a non-numeric name or a thrown error gives null.
     */
    private fun toDirAndStartTime(it: File): Pair<File, Long?> {
        val startTime = runCatching {
            CrashesCacheDir.getStartTimeFile(it)
                ?.name
                ?.removeSuffix("-sst")
                ?.toLongOrNull()
        }.getOrReportError(null, "ANRs-V2 -> Couldn't extract session start time")

        return it to startTime
    }

    /**
     * Prefers the current snapshot location and falls back to the old one; returns null when
     * neither file exists.
     */
    private fun findStateSnapshotFile(sessionDir: File): File? {
        return StateSnapshotCaptor.getSnapshotFile(sessionDir)
            .takeIf(File::exists)
            ?: StateSnapshotCaptor.getOldSnapshotFile(sessionDir)
                .takeIf(File::exists)
    }

    private fun markAsMigratedIfNoStartTime(pair: Pair<File, Long?>) {
        runCatching {
            val (sessionDir, startTime) = pair
            return@runCatching when {
                // runCatching is inline, so this return leaves the whole method and sessions with
                // a start time stay untouched.
                startTime != null -> return
                else -> {
                    // A session that cannot be ordered is retired by renaming its baseline trace;
                    // a session with no baseline trace is only logged.
                    TraceFiles.getBaselineTraceFile(sessionDir)?.rename("trace-mig.txt")
                    "ANRs-V2 -> Session ${sessionDir.name} marked as migrated (no start time available)".logVerbose()
                }
            }
        }.runOrReportError("ANRs-V2 -> Couldn't mark timeless session as migrated")
    }

    /**
     * Expects a non-null startTime because the caller filters out timeless sessions first. The
     * result carries the session's start time and the timestamp of the exit record it claimed, if
     * any.
     */
    private fun Pair<File, Long?>.validateSession(context: Context, lastStartTime: Long): SessionMigrationResult {
        val (sessionDir, startTime) = this
        val traceFile = runCatching {
            TraceFiles.getBaselineTraceFile(sessionDir)
        }.getOrReportError(null, "ANRs-V2 -> Error while searching for baseline file")
        // Without a baseline trace there is nothing to validate, so the session counts as migrated
        // and claims no timestamp.
        if (traceFile == null) return MigratedSession(requireNotNull(startTime), null)

        var validatedTimestamp: Long? = null
        return runCatching {
            val reasonableIncidents = exitInfoExtractor.extract(context, requireNotNull(startTime)).infoList
            "ANRs-V2 -> Reasonable Info for session ${sessionDir.name} $reasonableIncidents".logVerbose()

            // The last record before the newer session's start is taken as this session's own
            // ending.
            val prominentIncident = reasonableIncidents
                .lastOrNull { it.timestamp < lastStartTime }
            "ANRs-V2 -> Prominent info for session ${sessionDir.name} $prominentIncident".logVerbose()

            // Only an ANR record whose trace could be written into the baseline file validates the
            // session. The timestamp is captured before the rename, so a later error still reports
            // it.
            prominentIncident
                ?.takeIf { it.isAnr() }
                ?.takeIf { traceFile.isValidSessionFile(it) }
                ?.also { validatedTimestamp = it.timestamp }
                ?.let { incident ->
                    "ANRs-V2 -> An incident detected for session ${sessionDir.name}".logVerbose()
                    traceFile.rename("trace-vld.txt")
                    buildValidatedSession(this, incident, validatedTimestamp)
                }
                ?: run {
                    "ANRs-V2 -> No incidents detected for session ${sessionDir.name}".logVerbose()
                    traceFile.rename("trace-mig.txt")
                    MigratedSession(startTime, validatedTimestamp)
                }
        }.runOrReportError("ANRs-V2 -> Couldn't validate session")
            .also { if (it.exceptionOrNull() != null) traceFile.rename("trace-mig.txt") }
            .getOrDefault(MigratedSession(requireNotNull(startTime), validatedTimestamp))
    }

    /**
     * A session is flagged when its exit record is not a background one; the flag decides which
     * configuration switch governs its migration.
     */
    private fun buildValidatedSession(
        pair: Pair<File, Long?>,
        prominentInfo: ExitInfo,
        validatedTimestamp: Long?
    ) = ValidatedSession(
        pair.first,
        requireNotNull(pair.second),
        !prominentInfo.isBackground(),
        validatedTimestamp
    )

    // Copies the incident's trace into this file.
    private fun File.isValidSessionFile(prominentInfo: ExitInfo): Boolean {
        // Opening the output stream truncates the baseline file, so its content is replaced by the
        // system trace. The Boolean returned is the one withTraceStream gives.
        return prominentInfo.withTraceStream { traceInput ->
            this@isValidSessionFile.outputStream().use { traceInput.copyTo(it) }
        }
    }

    /**
     * Returns null when no validated trace exists, when migration is off for this session's flag,
     * or when building or caching fails.
     */
    private fun ValidatedSession.createAnrIncident(context: Context): AnrIncident? {
        val traceFile = runCatching {
            TraceFiles.getValidatedTraceFile(sessionDir)
        }.getOrReportError(null, "ANRs-V2 -> Error while searching for validated trace file")

        // a non-migrating group of Anrs
        when {
            traceFile == null -> return null
            // Flagged sessions need isEnabled and unflagged ones need isUnflaggedMigrationEnabled;
            // a skipped session keeps its trace file name.
            !isMigrationEnabled(isFlagged) && !shouldMigrateUnflagged(isFlagged) -> return null
        }

        return runCatching {
            // A missing or unreadable snapshot gives a null state; the incident is still built,
            // but without a screenshot directory.
            val session = readStateSnapshot(sessionDir)
            session.modifyWithHubData()
            val screenshot = session?.let { reproScreenshotsDir.getOldSpanDir(it) }

            // Any exception here, including one from the cache insert, renames the trace to
            // trace-mig.txt and returns null after the error is reported.
            AnrIncident.Builder().build(
                context,
                traceFile.inputStream(),
                session,
                IncidentMetadata.Factory.create(),
                sessionDir.name,
                screenshot,
                isFlagged
            )?.also {
                it.setState(1)
                traceFile.rename("trace-mig.txt")
                it.setAnrVersion("v2")
                AnrCache.insert(it)
                "ANRs-V2 -> Session ${sessionDir.name} migrated".logVerbose()
            }
        }.also { if (it.exceptionOrNull() != null) traceFile.rename("trace-mig.txt") }
            .getOrReportError(null, "ANRs-V2 -> Error while creating Anr incident.")
    }

    /**
     * Flagged (foreground) incidents migrate only when the main switch is on.
     */
    private fun isMigrationEnabled(flagged: Boolean) =
        flagged && configurationsProvider.isEnabled()

    /**
     * Deserializes the snapshot with Java serialization; an object that is not a State, or any
     * read error, gives null.
     */
    private fun readStateSnapshot(sessionDir: File): State? {
        val snapshot = findStateSnapshotFile(sessionDir) ?: return null
        return runCatching {
            ObjectInputStream(snapshot.inputStream())
                .use { it.readObject() as? State }
        }.getOrReportError(null, "Error while reading serialized file.")
    }
}
