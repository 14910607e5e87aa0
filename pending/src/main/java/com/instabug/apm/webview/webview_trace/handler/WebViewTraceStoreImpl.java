package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.cache.handler.session.SessionMetaDataCache;
import com.instabug.apm.logger.internal.ApmLogger;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;
import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;

/**
 * Saves finished WebView traces and keeps the per-session and global store limits, updating
 * session counters as it goes.
 */
public final class WebViewTraceStoreImpl implements TraceSink {
    public static final Companion Companion = new Companion();
    private final WebViewsCacheHandler webViewsCacheHandler;
    private final SessionMetaDataCache metaDataCacheHandler;
    private final WebViewTraceConfigurations configurations;
    private final ApmLogger logger;

    public static final class Companion {
        private Companion() {
        }
    }

    public WebViewTraceStoreImpl(WebViewsCacheHandler webViewsCacheHandler, SessionMetaDataCache metaDataCacheHandler, WebViewTraceConfigurations configurations, ApmLogger logger) {
        this.webViewsCacheHandler = webViewsCacheHandler;
        this.metaDataCacheHandler = metaDataCacheHandler;
        this.configurations = configurations;
        this.logger = logger;
    }

    @Override
    public void saveTrace(WebViewCacheModel model, long uiTraceId) {
        if (!this.configurations.isEnabled()) {
            return;
        }
        // A trace is stored only if its UI trace maps to a session; otherwise it is dropped with
        // an info log.
        final String sessionId = this.webViewsCacheHandler.getSessionIdByUiTraceId(uiTraceId);
        if (sessionId != null) {
            final long rowId = this.webViewsCacheHandler.insertTrace(model, uiTraceId);
            // -1 means the insert failed, and the counters are left untouched.
            if (rowId != -1L) {
                // The total is incremented before trimming, so it includes traces that are later
                // dropped.
                this.metaDataCacheHandler.addToWebViewTracesTotalCount(sessionId, 1);
                // Only the per-session trim feeds the dropped counter. Rows removed by the global
                // trim below are not counted.
                int droppedInSessionCount = this.webViewsCacheHandler.deleteSessionTraces(sessionId, this.configurations.getStoreLimitPerSession());
                this.webViewsCacheHandler.deleteOldTraces(this.configurations.getStoreLimit());
                if (droppedInSessionCount > 0) {
                    this.metaDataCacheHandler.addToWebViewTracesDroppedCount(sessionId, droppedInSessionCount);
                    this.logger.logDebug("WebView traces dropped count: " + droppedInSessionCount);
                }
            }
        } else {
            this.logger.logInfo("No sessions found, skipping saving WebView trace");
        }
    }

    @Override
    public void clear() {
        this.webViewsCacheHandler.clearAll();
        // Counters are reset together with the rows so they stay consistent with an empty table.
        this.metaDataCacheHandler.resetWebViewTracesCounts();
    }
}
