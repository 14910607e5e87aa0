/*
 * Type 3 trace-initiation event whose trace id is the timestamp it was built with. It is always
 * created forced and counted and carries no payload beyond the base fields.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * sticky is never assigned, so getShouldInitiateNewTrace is always false.
 */
public final class WebViewEventType3 extends WebViewEvent implements WebViewTraceInitiationEvent {
    private boolean sticky;
    private final long timestamp;

    @Override
    public long getTraceId() {
        return this.timestamp;
    }

    public WebViewEventType3(long timestamp, EventTimeMetricCapture timeCapture, int depth) {
        // Forced is always true. Counted is true, as the default (mask 8) gave it.
        super(3, timeCapture, true, true, depth);
        // The timestamp is kept as the trace id and copied unchanged into every copy.
        this.timestamp = timestamp;
    }

    public /* synthetic */ WebViewEventType3(long j, EventTimeMetricCapture eventTimeMetricCapture, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 4 defaults depth to 0. The time capture has no default and is passed through as
        // given.
        this(j, eventTimeMetricCapture, (i2 & 4) != 0 ? 0 : i);
    }

    @Override
    public boolean getShouldInitiateNewTrace() {
        return this.sticky;
    }

    @Override
    public WebViewEvent copy(Boolean forced) {
        return copyForced(forced);
    }

    public WebViewEventType3(WebViewEventType3 webViewEventType3, Boolean bool) {
        // Passing false clears forced on the copy, while null keeps it forced. Depth goes up by
        // one each time.
        super((WebViewEvent) webViewEventType3, bool);
        this.timestamp = webViewEventType3.getTraceId();
    }

    public final WebViewEventType3 copyForced(Boolean forced) {
        return new WebViewEventType3(this, forced);
    }
}
