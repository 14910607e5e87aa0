/*
 * Stores web view traces in the SQLite table apm_web_view_trace and reads session ids from
 * apm_ui_traces. Every operation opens the database through the manager, catches any Throwable,
 * logs and reports it, and returns a fallback instead of throwing. The fallbacks are -1 from
 * insert, null from retrieve and from the session lookup, and 0 from both trims. Trimming keeps
 * the rows with the highest ids, either across the whole table or within one session.
 */
package com.instabug.apm.webview.webview_trace.handler;

import android.content.ContentValues;
import android.database.Cursor;

import com.instabug.apm.logger.internal.Logger;
import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;
import com.instabug.apm.webview.webview_trace.model.WebViewCacheParser;
import com.instabug.apm.webview.webview_trace.model.ContentValuesMapper;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.map.Mapper;
import com.instabug.library.parse.Parser;

import java.util.List;

import kotlin.TuplesKt;

public final class WebViewTraceDatabaseHandler implements APMWebViewTraceCacheHandler {

    private final DatabaseManager databaseManager;
    private final Logger logger;
    private final Mapper contentValuesMapper;
    private final Parser cursorParser;

    public WebViewTraceDatabaseHandler(DatabaseManager databaseManager, Logger logger) {
        this(databaseManager, logger, new ContentValuesMapper(), new WebViewCacheParser());
    }

    public WebViewTraceDatabaseHandler(
            DatabaseManager databaseManager,
            Logger logger,
            Mapper contentValuesMapper,
            Parser cursorParser) {
        this.databaseManager = databaseManager;
        this.logger = logger;
        this.contentValuesMapper = contentValuesMapper;
        this.cursorParser = cursorParser;
    }

    @Override
    public long insert(WebViewCacheModel webViewModel, long traceId) {
        SQLiteDatabaseWrapper db = getDatabase();
        Long inserted;
        try {
            inserted = db.insert("apm_web_view_trace", null,
                    (ContentValues) contentValuesMapper.map(TuplesKt.to(webViewModel, traceId)));
        } catch (Throwable t) {
            reportError(t);
            inserted = null;
        }
        // -1 marks a failed or missing insert; callers test for this value.
        return inserted == null ? -1L : inserted.longValue();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<WebViewCacheModel> retrieve(long uiTraceId) {
        SQLiteDatabaseWrapper db = getDatabase();
        try {
            Cursor cursor = db.query("apm_web_view_trace", null, "ui_trace_id = ?",
                    new String[]{String.valueOf(uiTraceId)}, null, null, null);
            try {
                return (List<WebViewCacheModel>) cursorParser.parse(cursor);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Throwable t) {
            reportError(t);
            return null;
        }
    }

    @Override
    public void clearAll() {
        SQLiteDatabaseWrapper db = getDatabase();
        try {
            db.delete("apm_web_view_trace", null, null);
        } catch (Throwable t) {
            reportError(t);
        }
    }

    @Override
    public String getSessionIdForUiTrace(long uiTraceId) {
        SQLiteDatabaseWrapper db = getDatabase();
        try {
            Cursor cursor = db.query("apm_ui_traces", new String[]{"session_id"}, "id = ?",
                    new String[]{String.valueOf(uiTraceId)}, null, null, null);
            // Returns null when the query yields no cursor; readSessionId closes the cursor it is
            // given.
            return cursor != null ? readSessionId(cursor) : null;
        } catch (Throwable t) {
            reportError(t);
            return null;
        }
    }

    private String readSessionId(Cursor cursor) {
        String result = null;
        try {
            // An empty result or a missing session_id column leaves the result null.
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex("session_id");
                if (columnIndex >= 0) {
                    result = cursor.getString(columnIndex);
                }
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    // Keeps only the newest rowsCount traces
    @Override
    public int trimAll(int rowsCount) {
        getDatabase();
        Integer deleted;
        try {
            // Example: with ids 1 to 10 and rowsCount 3, rows 8, 9 and 10 are kept, the other
            // seven are deleted and 7 is returned. With rowsCount 0 the subquery is empty, so
            // every row is deleted.
            deleted = getDatabase().delete("apm_web_view_trace",
                    "id NOT IN (SELECT id FROM apm_web_view_trace ORDER BY id DESC  LIMIT ?)",
                    new String[]{String.valueOf(rowsCount)});
        } catch (Throwable t) {
            reportError(t);
            deleted = null;
        }
        return deleted == null ? 0 : deleted.intValue();
    }

    @Override
    public int trim(String sessionId, int rowsCount) {
        getDatabase();
        Integer deleted;
        try {
            // The arguments follow the placeholders: the session id for the outer filter, the
            // session id again for the subquery, then the limit. Example: a session owning ids 4,
            // 6 and 9 with rowsCount 2 loses row 4 and returns 1.
            deleted = getDatabase().delete("apm_web_view_trace", getTraceSelection(),
                    new String[]{sessionId, sessionId, String.valueOf(rowsCount)});
        } catch (Throwable t) {
            reportError(t);
            deleted = null;
        }
        return deleted == null ? 0 : deleted.intValue();
    }

    // Selects the session's traces that are not among its newest rowsCount traces
    private String getTraceSelection() {
        // The join confines the newest-rows subquery to the same session, so newer traces from
        // other sessions do not count toward this session's limit.
        return "ui_trace_id IN (SELECT id FROM apm_ui_traces WHERE session_id = ? ) AND id NOT IN (SELECT apm_web_view_trace.id FROM apm_web_view_trace INNER JOIN apm_ui_traces ON apm_web_view_trace.ui_trace_id = apm_ui_traces.id WHERE apm_ui_traces.session_id = ? ORDER BY apm_web_view_trace.id DESC  LIMIT ?)";
    }

    private void reportError(Throwable t) {
        // Each failure is both logged as an SDK error and sent as a non-fatal report.
        logger.logSDKError("APM WebViewTraces Database error", t);
        IBGDiagnostics.reportNonFatal(t, "APM WebViewTraces Database error");
    }

    private SQLiteDatabaseWrapper getDatabase() {
        return databaseManager.openDatabase();
    }
}
