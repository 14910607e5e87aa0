/*
 * Turns the stream of compose span events into finished span records. Open spans live in a map
 * keyed by composable id and name. Start events create a ComposeSpansModel and intermediate events
 * add time captures. End or dispose events remove the model, map it through the mapper and save it
 * through the handler with the current session id.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler;
import com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansModel;
import com.instabug.apm.handler.session.SessionHandler;
import com.instabug.library.map.Mapper;
import com.instabug.library.model.common.Session;
import com.instabug.library.util.collections.LimitedLinkedHashmap;

import java.util.Map;

import runtime.Checks;

public final class ComposeSpansRepositoryImpl implements ComposeSpansRepository {
    private final ComposeSpansHandler composeSpansHandler;
    private final Mapper mapper;
    private final Mapper nameSanitizer;
    private final SessionHandler sessionHandler;
    /**
     * Holds open spans waiting for their end event, keyed by buildKey; created as a
     * LimitedLinkedHashmap with a limit of 50.
     */
    private final Map<String, ComposeSpansModel> spansCache;

    public ComposeSpansRepositoryImpl(ComposeSpansHandler handler, SessionHandler sessionHandler, Mapper mapper, Mapper nameSanitizer) {
        Checks.checkNotNullParameter(handler, "handler");
        Checks.checkNotNullParameter(sessionHandler, "sessionHandler");
        Checks.checkNotNullParameter(mapper, "mapper");
        Checks.checkNotNullParameter(nameSanitizer, "nameSanitizer");
        this.composeSpansHandler = handler;
        this.sessionHandler = sessionHandler;
        this.mapper = mapper;
        this.nameSanitizer = nameSanitizer;
        this.spansCache = new LimitedLinkedHashmap(50);
    }

    private final ComposeSpansModel removeSpan(String key) {
        return this.spansCache.remove(key);
    }

    private final void persistSpan(ComposeSpansModel model) {
        // A null result from the mapper drops the span without saving it.
        ComposeSpansCacheModel cacheModel = (ComposeSpansCacheModel) this.mapper.map(model);
        if (cacheModel != null) {
            ComposeSpansHandler composeSpansHandler = this.composeSpansHandler;
            Session session = this.sessionHandler.getCurrentSession();
            // With no current session, the span is saved with a null session id.
            composeSpansHandler.saveSpans(cacheModel, session != null ? session.getId() : null);
        }
    }

    private final void updateSpan(String key, ComposeSpanEvent composeSpanEvent) {
        ComposeSpansModel composeSpansModel = this.spansCache.get(key);
        // Events for a key with no open span, such as one whose start was never seen or whose name
        // was rejected, are ignored.
        if (composeSpansModel != null) {
            composeSpansModel.setTimeCapture(composeSpanEvent.getEventId(), composeSpanEvent.getTimeCapture());
        }
    }

    private final String buildKey(ComposeSpanEvent composeSpanEvent) {
        // For id 7 and composable name Home the key is 7-Home, so the same name under different
        // ids gets separate spans.
        return composeSpanEvent.getId() + "-" + composeSpanEvent.getComposableName();
    }

    private final void finishSpan(String key) {
        // Removing before persisting means a span is saved at most once, even if several end
        // events arrive.
        ComposeSpansModel model = removeSpan(key);
        if (model != null) {
            persistSpan(model);
        }
    }

    private final void startSpan(String key, ComposeSpanEvent composeSpanEvent) {
        String mapped = (String) this.nameSanitizer.map(composeSpanEvent.getComposableName());
        // The sanitizer can reject a name by returning null. No span is opened then, so every
        // later event for this key is ignored.
        if (mapped != null) {
            this.spansCache.put(key, new ComposeSpansModel(mapped));
        }
    }

    // Event types: 0 composition started, 5 rendering ended, 6 disposed; the rest only record a time.
    @Override // com.instabug.apm.compose.compose_spans.ComposeSpansRepository
    public void handleEvent(ComposeSpanEvent event) {
        Checks.checkNotNullParameter(event, "event");
        String buildKey = buildKey(event);
        int eventId = event.getEventId();
        if (eventId != 0) {
            if (eventId == 5) {
                updateSpan(buildKey, event);
                finishSpan(buildKey);
                return;
            }
            if (eventId == 6) {
                finishSpan(buildKey);
                return;
            }
        } else {
            // A repeated start for a key closes and saves the earlier span first, then opens a new
            // one whose start time is recorded by the updateSpan call below.
            finishSpan(buildKey);
            startSpan(buildKey, event);
        }
        updateSpan(buildKey, event);
    }
}
