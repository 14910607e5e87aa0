/*
 * Type 0 event that always asks for a new trace and uses its timestamp as the trace id. It also
 * carries a label, which is not null-checked. Unlike types 1 to 3, it is built unforced unless the
 * caller passes true.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebViewEventType0 extends WebViewEvent implements WebViewTraceInitiationEvent {
    private final String label;
    /**
     * The field initializer runs for every constructor, so copies also keep requesting a new
     * trace.
     */
    private final boolean sticky = true;
    private final long timestamp;

    @Override
    public long getTraceId() {
        return this.timestamp;
    }

    public WebViewEventType0(long timestamp, String label, EventTimeMetricCapture timeCapture, boolean isForced, int depth) {
        // Counted is true, as the default (mask 8) gave it.
        super(0, timeCapture, isForced, true, depth);
        this.timestamp = timestamp;
        this.label = label;
    }

    public /* synthetic */ WebViewEventType0(long j, String str, EventTimeMetricCapture eventTimeMetricCapture, boolean z, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 8 defaults forced to false and bit 16 defaults depth to 0. The capture and
        // label have no defaults.
        this(j, str, eventTimeMetricCapture, (i2 & 8) != 0 ? false : z, (i2 & 16) != 0 ? 0 : i);
    }

    @Override
    public boolean getShouldInitiateNewTrace() {
        return this.sticky;
    }

    @Override
    public WebViewEvent copy(Boolean forced) {
        return copyForced(forced);
    }

    public WebViewEventType0(WebViewEventType0 webViewEventType0, Boolean bool) {
        // The copy keeps timestamp and label, may replace forced, and raises depth by one through
        // the base copying constructor.
        super((WebViewEvent) webViewEventType0, bool);
        this.timestamp = webViewEventType0.getTraceId();
        this.label = webViewEventType0.label;
    }

    public final WebViewEventType0 copyForced(Boolean forced) {
        return new WebViewEventType0(this, forced);
    }

    public final String getLabel() {
        return this.label;
    }
}
