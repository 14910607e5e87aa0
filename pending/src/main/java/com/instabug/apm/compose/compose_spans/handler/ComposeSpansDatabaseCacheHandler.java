/*
 * Stores and reads compose span rows in the apm_compose_spans SQLite table through the
 * DatabaseManager. Each operation opens the database, runs one statement and wraps the outcome in
 * a Kotlin Result. A failure is logged through ApmLogger, reported as a non-fatal diagnostic and
 * then replaced by a fallback: 0, -1, null or nothing. Row conversion is delegated: the Mapper
 * turns a (model, sessionId) pair into ContentValues, and the Parser turns a query cursor into a
 * list. deleteOldSpans and trimSpans both keep the rows with the highest span_id, per session or
 * across the whole table.
 */
package com.instabug.apm.compose.compose_spans.handler;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.apm.logger.internal.ApmLogger;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.map.Mapper;
import com.instabug.library.parse.Parser;

import java.util.List;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * CRUD handler to store Compose spans in database
 *
 * @param databaseManager          The database manager implementation
 * @param modelContentValuesMapper specific mapper for ComposeSpansCacheModel
 * @param cursorParser             specific cursor parser for ComposeSpansCacheModel
 */
public final class ComposeSpansDatabaseCacheHandler implements ComposeSpansCacheHandler {

    private final DatabaseManager databaseManager;
    /**
     * Expected to map a kotlin Pair of (ComposeSpansCacheModel, session id) to ContentValues; the
     * cast in insertSpan depends on that.
     */
    private final Mapper mapper;
    /**
     * Expected to turn a cursor over apm_compose_spans into a List; getSpans casts its result.
     */
    private final Parser cursorParser;
    private final ApmLogger logger;

    public ComposeSpansDatabaseCacheHandler(
            DatabaseManager databaseManager,
            Mapper modelContentValuesMapper,
            Parser cursorParser,
            ApmLogger logger
    ) {
        Intrinsics.checkNotNullParameter(databaseManager, "databaseManager");
        Intrinsics.checkNotNullParameter(modelContentValuesMapper, "modelContentValuesMapper");
        Intrinsics.checkNotNullParameter(cursorParser, "cursorParser");
        Intrinsics.checkNotNullParameter(logger, "logger");

        this.databaseManager = databaseManager;
        this.mapper = modelContentValuesMapper;
        this.cursorParser = cursorParser;
        this.logger = logger;
    }

    /**
     * Shared failure path for every operation: it logs locally and also reports a non-fatal, using
     * the same message for both.
     */
    private void logError(Throwable throwable) {
        logger.logError("ComposeSpans Database error", throwable);
        IBGDiagnostics.reportNonFatal(throwable, "ComposeSpans Database error");
    }

    /**
     * A null from the manager throws here. Every caller invokes this inside its try block, so that
     * case also ends as a logged failure and a fallback value.
     */
    private SQLiteDatabaseWrapper openDatabase() {
        SQLiteDatabaseWrapper openDatabase = databaseManager.openDatabase();
        Intrinsics.checkNotNullExpressionValue(openDatabase, "databaseManager.openDatabase()");
        return openDatabase;
    }

    /**
     * Keeps only the maxSpans rows with the largest span_id in the given session and deletes the
     * rest of that session. The subquery picks the rows to keep. Example: span_id 1..250 with
     * maxSpans 200 keeps 51..250, deletes 1..50 and returns 50. A maxSpans of 0 makes the subquery
     * empty, so the whole session is deleted.
     */
    @Override
    public int deleteOldSpans(String sessionId, int maxSpans) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");

        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // The session id is bound twice, once for the outer filter and once inside the
            // subquery, and the limit is bound as a string.
            result = Result.constructor_impl(Integer.valueOf(openDatabase().delete(
                    "apm_compose_spans",
                    "session_id = ? AND span_id NOT IN (SELECT span_id FROM apm_compose_spans WHERE session_id = ? ORDER BY span_id DESC  LIMIT ?)",
                    new String[]{
                            sessionId,
                            sessionId,
                            String.valueOf(maxSpans)
                    }
            )));
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        Throwable exceptionOrNull = Result.exceptionOrNull_impl(result);
        if (exceptionOrNull != null) {
            logError(exceptionOrNull);
        }
        // A failure yields 0, the same as "nothing deleted", so the caller cannot tell the two
        // apart.
        Integer deletedCount = (Integer) (true ^ Result.isFailure_impl(result) ? result : null);
        if (deletedCount != null) {
            return deletedCount.intValue();
        }
        return 0;
    }

    /**
     * Returns the new row id, or -1 when the insert throws. ComposeSpansHandlerImpl treats -1 as a
     * failed insert.
     */
    @Override
    public long insertSpan(ComposeSpansCacheModel model, String sessionId) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");

        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(Long.valueOf(openDatabase().insert(
                    "apm_compose_spans",
                    null,
                    (ContentValues) mapper.map(new Pair(model, sessionId))
            )));
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        Throwable exceptionOrNull = Result.exceptionOrNull_impl(result);
        if (exceptionOrNull != null) {
            logError(exceptionOrNull);
        }
        Long rowId = (Long) (true ^ Result.isFailure_impl(result) ? result : null);
        if (rowId != null) {
            return rowId.longValue();
        }
        return -1;
    }

    /**
     * Returns every row for the session in the parser's order. On failure it returns null rather
     * than an empty list, and ComposeSpansHandlerImpl converts that null.
     */
    @Override
    public List getSpans(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");

        Object result;
        try {
            Result.Companion companion = Result.Companion;
            Cursor cursor = openDatabase().query(
                    "apm_compose_spans",
                    null,
                    "session_id = ?",
                    new String[]{sessionId},
                    null,
                    null,
                    null
            );
            List spans;
            try {
                spans = (List) cursorParser.parse(cursor);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            result = Result.constructor_impl(spans);
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        Throwable exceptionOrNull = Result.exceptionOrNull_impl(result);
        if (exceptionOrNull != null) {
            logError(exceptionOrNull);
        }
        return (List) (true ^ Result.isFailure_impl(result) ? result : null);
    }

    /**
     * Deletes every row of every session; the deleted count is discarded.
     */
    @Override
    public void clearSpans() {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(Integer.valueOf(openDatabase().delete("apm_compose_spans", null, null)));
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        Throwable exceptionOrNull = Result.exceptionOrNull_impl(result);
        if (exceptionOrNull != null) {
            logError(exceptionOrNull);
        }
    }

    /**
     * Unlike deleteOldSpans, this ignores sessions and keeps the newest maxSpans rows across the
     * table. Example: 1005 rows with a limit of 1000 deletes the 5 lowest span_ids. The deleted
     * count is not returned.
     */
    @Override
    public void trimSpans(int maxSpans) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(Integer.valueOf(openDatabase().delete(
                    "apm_compose_spans",
                    "span_id NOT IN (SELECT span_id FROM apm_compose_spans ORDER BY span_id DESC  LIMIT ?)",
                    new String[]{String.valueOf(maxSpans)}
            )));
        } catch (Throwable throwable) {
            Result.Companion companion = Result.Companion;
            result = Result.constructor_impl(ResultKt.createFailure(throwable));
        }
        Throwable exceptionOrNull = Result.exceptionOrNull_impl(result);
        if (exceptionOrNull != null) {
            logError(exceptionOrNull);
        }
    }
}
