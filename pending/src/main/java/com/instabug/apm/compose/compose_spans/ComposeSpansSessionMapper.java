package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.cache.model.SessionCacheModel;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler;
import com.instabug.apm.networking.mapping.sessions.SessionMapper;

import runtime.Checks;

/**
 * Fills a cached session with the Compose spans stored under its id. The handler's result is set
 * without any filtering.
 */
public final class ComposeSpansSessionMapper implements SessionMapper {
    private final ComposeSpansHandler handler;

    public ComposeSpansSessionMapper(ComposeSpansHandler composeSpansHandler) {
        Checks.checkNotNullParameter(composeSpansHandler, "composeSpansHandler");
        this.handler = composeSpansHandler;
    }

    @Override // com.instabug.apm.networking.mapping.sessions.SessionMapper
    public void mapSession(String sessionId, SessionCacheModel sessionCacheModel) {
        Checks.checkNotNullParameter(sessionId, "sessionId");
        Checks.checkNotNullParameter(sessionCacheModel, "sessionCacheModel");
        sessionCacheModel.setComposeSpans(this.handler.getSpans(sessionId));
    }
}
