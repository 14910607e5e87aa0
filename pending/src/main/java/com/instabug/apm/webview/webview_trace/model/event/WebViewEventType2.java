package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * sticky is never assigned, so isSticky is always false.
 */
public final class WebViewEventType2 extends WebViewEvent implements CompletableTraceEvent {
    private boolean sticky;
    private final long timestamp;

    @Override
    public long getTimestamp() {
        return this.timestamp;
    }

    public WebViewEventType2(long timestamp, EventTimeMetricCapture timeCapture, int depth) {
        // Forced is always true. Mask 8 turns the false passed for counted into true.
        super(2, timeCapture, true, false, depth, 8, (DefaultConstructorMarker) null);
        this.timestamp = timestamp;
    }

    /**
     * Default-argument constructor: mask bit 4 sets depth to 0.
     */
    public /* synthetic */ WebViewEventType2(long j, EventTimeMetricCapture eventTimeMetricCapture, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(j, eventTimeMetricCapture, (i2 & 4) != 0 ? 0 : i);
    }

    @Override
    public boolean isSticky() {
        return this.sticky;
    }

    @Override
    public WebViewEvent withForced(Boolean forced) {
        return copyForced(forced);
    }

    /**
     * Copy keeps the timestamp. Depth and forced follow the base copy rules.
     */
    public WebViewEventType2(WebViewEventType2 webViewEventType2, Boolean bool) {
        super((WebViewEvent) webViewEventType2, bool);
        this.timestamp = webViewEventType2.getTimestamp();
    }

    public final WebViewEventType2 copyForced(Boolean forced) {
        return new WebViewEventType2(this, forced);
    }
}
