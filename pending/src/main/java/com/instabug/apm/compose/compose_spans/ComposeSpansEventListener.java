/*
 * Adapts dispatcher callbacks into repository events. Each lifecycle callback wraps its id, screen
 * name and time capture in a ComposeSpanEvent tagged with a fixed type code, and hands it to the
 * repository.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.compose.ComposeEventListener;
import com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent;
import com.instabug.apm.model.EventTimeMetricCapture;

import runtime.Checks;

public final class ComposeSpansEventListener implements ComposeEventListener {
    private final ComposeSpansRepository repository;

    public ComposeSpansEventListener(ComposeSpansRepository repository) {
        Checks.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }

    @Override // com.instabug.apm.compose.ComposeEventListener
    public void onCompositionEnded(int id, String screenName, EventTimeMetricCapture timeMetricCapture) {
        Checks.checkNotNullParameter(screenName, "screenName");
        Checks.checkNotNullParameter(timeMetricCapture, "timeMetricCapture");
        // Code 1 only records a time on an open span; it does not close it.
        this.repository.handleEvent(new ComposeSpanEvent(id, screenName, 1, timeMetricCapture));
    }

    @Override // com.instabug.apm.compose.ComposeEventListener
    public void onCompositionStarted(int id, String screenName, EventTimeMetricCapture timeMetricCapture) {
        Checks.checkNotNullParameter(screenName, "screenName");
        Checks.checkNotNullParameter(timeMetricCapture, "timeMetricCapture");
        // Code 0 opens a new span for this id and name, first persisting any span still open under
        // the same key.
        this.repository.handleEvent(new ComposeSpanEvent(id, screenName, 0, timeMetricCapture));
    }

    @Override // com.instabug.apm.compose.ComposeEventListener
    public void onDispose(int id, String screenName, EventTimeMetricCapture timeMetricCapture) {
        Checks.checkNotNullParameter(screenName, "screenName");
        Checks.checkNotNullParameter(timeMetricCapture, "timeMetricCapture");
        // Code 6 closes and persists the open span without recording this time capture.
        this.repository.handleEvent(new ComposeSpanEvent(id, screenName, 6, timeMetricCapture));
    }

    @Override // com.instabug.apm.compose.ComposeEventListener
    public void onMeasuringAndLayoutEnded(int id, String screenName, EventTimeMetricCapture timeMetricCapture) {
        Checks.checkNotNullParameter(screenName, "screenName");
        Checks.checkNotNullParameter(timeMetricCapture, "timeMetricCapture");
        this.repository.handleEvent(new ComposeSpanEvent(id, screenName, 3, timeMetricCapture));
    }

    @Override // com.instabug.apm.compose.ComposeEventListener
    public void onMeasuringAndLayoutStarted(int id, String screenName, EventTimeMetricCapture timeMetricCapture) {
        Checks.checkNotNullParameter(screenName, "screenName");
        Checks.checkNotNullParameter(timeMetricCapture, "timeMetricCapture");
        // Code 2, like 3 and 4, only adds a time to an open span, and is dropped when no span is
        // open.
        this.repository.handleEvent(new ComposeSpanEvent(id, screenName, 2, timeMetricCapture));
    }

    @Override // com.instabug.apm.compose.ComposeEventListener
    public void onRenderingEnded(int id, String screenName, EventTimeMetricCapture timeMetricCapture) {
        Checks.checkNotNullParameter(screenName, "screenName");
        Checks.checkNotNullParameter(timeMetricCapture, "timeMetricCapture");
        // Code 5 records this time, then closes and persists the span.
        this.repository.handleEvent(new ComposeSpanEvent(id, screenName, 5, timeMetricCapture));
    }

    @Override // com.instabug.apm.compose.ComposeEventListener
    public void onRenderingStarted(int id, String screenName, EventTimeMetricCapture timeMetricCapture) {
        Checks.checkNotNullParameter(screenName, "screenName");
        Checks.checkNotNullParameter(timeMetricCapture, "timeMetricCapture");
        this.repository.handleEvent(new ComposeSpanEvent(id, screenName, 4, timeMetricCapture));
    }
}
