/*
 * Saves a web view trace only when the feature is enabled and its UI trace belongs to a known
 * session. It then updates that session's counters and enforces the per-session and store-wide row
 * caps. clearAll empties the table and resets the counters together.
 */
package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler;
import com.instabug.apm.logger.internal.Logger;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurationProvider;
import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;

public final class WebViewTraceStoreImpl implements WebViewTraceHandler {
    public static final Companion Companion = new Companion();
    private final APMWebViewTraceCacheHandler webViewsCacheHandler;
    private final SessionMetaDataCacheHandler metaDataCacheHandler;
    private final WebViewTraceConfigurationProvider configurations;
    private final Logger logger;

    public static final class Companion {
        private Companion() {
        }
    }

    public WebViewTraceStoreImpl(APMWebViewTraceCacheHandler webViewsCacheHandler, SessionMetaDataCacheHandler metaDataCacheHandler, WebViewTraceConfigurationProvider configurations, Logger logger) {
        this.webViewsCacheHandler = webViewsCacheHandler;
        this.metaDataCacheHandler = metaDataCacheHandler;
        this.configurations = configurations;
        this.logger = logger;
    }

    @Override
    public void save(WebViewCacheModel model, long uiTraceId) {
        if (!this.configurations.getEnabled()) {
            return;
        }
        // The session id both gates saving and keys the counters.
        final String sessionId = this.webViewsCacheHandler.getSessionIdForUiTrace(uiTraceId);
        if (sessionId != null) {
            final long rowId = this.webViewsCacheHandler.insert(model, uiTraceId);
            // -1 is the insert failure value, so in that case no counters change and no trim runs.
            if (rowId != -1L) {
                // The total is raised before trimming, so it includes traces dropped right after.
                // Example: with a request limit of 5 and a sixth trace saved, the total gains 1,
                // trim returns 1 and the dropped count gains 1.
                this.metaDataCacheHandler.addToWebViewTracesTotalCount(sessionId, 1);
                int droppedInSessionCount = this.webViewsCacheHandler.trim(sessionId, this.configurations.getRequestLimit());
                // Rows removed by the store-wide trim are not added to any dropped count.
                this.webViewsCacheHandler.trimAll(this.configurations.getStoreLimit());
                if (droppedInSessionCount > 0) {
                    this.metaDataCacheHandler.addToWebViewTracesDroppedCount(sessionId, droppedInSessionCount);
                    this.logger.d("WebView traces dropped count: " + droppedInSessionCount);
                }
            }
        } else {
            this.logger.i("No sessions found, skipping saving WebView trace");
        }
    }

    @Override
    public void clearAll() {
        this.webViewsCacheHandler.clearAll();
        this.metaDataCacheHandler.resetWebViewTracesCounts();
    }
}
