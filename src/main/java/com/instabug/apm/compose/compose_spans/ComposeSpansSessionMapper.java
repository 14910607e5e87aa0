/*
 * Fills a session cache model with the compose spans the handler holds for the given session id.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.cache.model.SessionCacheModel;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler;
import com.instabug.apm.networking.mapping.sessions.SessionModelFiller;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeSpansSessionMapper implements SessionModelFiller {
    private final ComposeSpansHandler handler;

    public ComposeSpansSessionMapper(ComposeSpansHandler composeSpansHandler) {
        Intrinsics.checkNotNullParameter(composeSpansHandler, "composeSpansHandler");
        this.handler = composeSpansHandler;
    }

    @Override // com.instabug.apm.networking.mapping.sessions.SessionModelFiller
    public void fill(String sessionId, SessionCacheModel sessionCacheModel) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(sessionCacheModel, "sessionCacheModel");
        // The handler's result goes straight to setComposeSpans with no filtering or null check,
        // so the model gets exactly what getForSession returns.
        sessionCacheModel.setComposeSpans(this.handler.getForSession(sessionId));
    }
}
