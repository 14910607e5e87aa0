/*
 * Coordinates saving and reading compose spans by combining the row-level cache handler with
 * session metadata counters and the configured limits. saveSpans is the write path. When the
 * feature is enabled it inserts the row, increments the session's span count, cuts the session to
 * the per-request limit, and trims the whole table to the store limit. Drops in that session are
 * recorded in metadata. getSpans turns a failed read into an empty list, and clearSpans clears
 * both the rows and the metadata counts.
 */
package com.instabug.apm.compose.compose_spans.handler;

import com.instabug.apm.cache.handler.session.SessionMetaDataCache;
import com.instabug.apm.compose.compose_spans.configuration.ComposeSpansConfigurations;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.apm.logger.internal.ApmLogger;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * implementation class that combines both [ComposeSpansCacheHandler] and [SessionMetaDataCache]
 *
 * it is responsible for
 * - storing, reading and clearing cached compose spans
 * - applying the configured limits
 * - logging any notable events
 *
 * @param composeSpansCacheHandler: handler for [ComposeSpansCacheModel] related operations
 * @param metaDataCacheHandler: handler for session metadata related operations only
 * @param configurations: configurations provider for composable spans
 * @param logger: logging handler for all related communications
 */
public final class ComposeSpansHandlerImpl implements ComposeSpansHandler {

    private final ComposeSpansCacheHandler spansCacheHandler;
    private final SessionMetaDataCache sessionCacheHandler;
    private final ComposeSpansConfigurations configurations;
    private final ApmLogger logger;

    public ComposeSpansHandlerImpl(
            ComposeSpansCacheHandler composeSpansCacheHandler,
            SessionMetaDataCache metaDataCacheHandler,
            ComposeSpansConfigurations configurations,
            ApmLogger logger
    ) {
        Intrinsics.checkNotNullParameter(composeSpansCacheHandler, "composeSpansCacheHandler");
        Intrinsics.checkNotNullParameter(metaDataCacheHandler, "metaDataCacheHandler");
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        Intrinsics.checkNotNullParameter(logger, "logger");

        this.spansCacheHandler = composeSpansCacheHandler;
        this.sessionCacheHandler = metaDataCacheHandler;
        this.configurations = configurations;
        this.logger = logger;
    }

    @Override
    public List getSpans(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        List spans = spansCacheHandler.getSpans(sessionId);
        // The cache handler returns null when its query fails, so callers always get a list.
        return spans == null ? CollectionsKt.emptyList() : spans;
    }

    @Override
    public void clearSpans() {
        // Clears rows first, then the session metadata counts, so that stored spans and their
        // counts are wiped together.
        spansCacheHandler.clearSpans();
        sessionCacheHandler.clearSpans();
    }

    @Override
    public void saveSpans(ComposeSpansCacheModel model, String sessionId) {
        Intrinsics.checkNotNullParameter(model, "model");

        // Without a session id nothing is inserted or counted, and only a warning is logged.
        if (sessionId != null) {
            Long rowId = null;
            // When the feature is disabled, rowId stays null, so no counts, deletions or trimming
            // happen either.
            if (configurations.isEnabled()) {
                rowId = Long.valueOf(spansCacheHandler.insertSpan(model, sessionId));
            }
            // -1 means the insert failed
            if (rowId != null && rowId.longValue() == -1) {
                rowId = null;
            }
            if (rowId != null) {
                // The count grows by one for each successful insert, even if the same call later
                // deletes that row again.
                sessionCacheHandler.incrementSpansCount(sessionId, 1);
                int limitPerRequest = configurations.getLimitPerRequest();
                // The per-session cut runs before the global trim, and only its count is recorded
                // as dropped, because trimSpans returns nothing. Example: with a limit of 200 and
                // 201 rows now in the session, 1 row is deleted and 1 is reported.
                int deletedCount = spansCacheHandler.deleteOldSpans(sessionId, limitPerRequest);
                spansCacheHandler.trimSpans(configurations.getStoreLimit());
                Integer droppedCount = deletedCount;
                // Zero, which includes the 0 returned when the delete failed, means no metadata
                // update and no log.
                if (droppedCount.intValue() <= 0) {
                    droppedCount = null;
                }
                if (droppedCount != null) {
                    int dropped = droppedCount.intValue();
                    sessionCacheHandler.updateDroppedSpansCount(sessionId, dropped);
                    logger.logDebug("Composable spans dropped count: " + dropped);
                }
            }
        } else {
            logger.logWarn("No sessions found, skipping saving compose spans");
        }
    }
}
