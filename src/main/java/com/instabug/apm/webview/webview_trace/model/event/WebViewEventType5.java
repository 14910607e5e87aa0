package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebViewEventType5 extends WebViewEvent {
    private final boolean flagged;
    private final boolean recorded;

    /**
     * Reports forced when either the base flag or flagged is set. copy(false) on a flagged
     * event still reads as forced.
     */
    @Override
    public boolean shouldTerminateCurrentTrace() {
        return super.shouldTerminateCurrentTrace() || this.flagged;
    }

    @Override
    public WebViewEvent copy(Boolean forced) {
        return copyForced(forced);
    }

    /**
     * Copy keeps flagged and recorded. Depth and forced follow the base copy rules.
     */
    public WebViewEventType5(WebViewEventType5 webViewEventType5, Boolean bool) {
        super((WebViewEvent) webViewEventType5, bool);
        this.flagged = webViewEventType5.flagged;
        this.recorded = webViewEventType5.recorded;
    }

    public WebViewEventType5(boolean isFlagged, boolean isRecorded, EventTimeMetricCapture timeCapture, int depth) {
        // Starts unforced. Counted is true, as the default (mask 8) gave it.
        super(5, timeCapture, false, true, depth);
        this.flagged = isFlagged;
        this.recorded = isRecorded;
    }

    /**
     * Default-argument constructor: mask bit 8 sets depth to 0.
     */
    public /* synthetic */ WebViewEventType5(boolean z, boolean z2, EventTimeMetricCapture eventTimeMetricCapture, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(z, z2, eventTimeMetricCapture, (i2 & 8) != 0 ? 0 : i);
    }

    public final WebViewEventType5 copyForced(Boolean forced) {
        return new WebViewEventType5(this, forced);
    }

    public final boolean isRecorded() {
        return this.recorded;
    }
}
