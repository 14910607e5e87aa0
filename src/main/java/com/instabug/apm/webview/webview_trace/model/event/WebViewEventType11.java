/*
 * Type 11 event carrying a single enabled flag. It is built neither forced nor counted.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebViewEventType11 extends WebViewEvent {
    private final boolean enabled;

    @Override
    public WebViewEvent copy(Boolean forced) {
        return copyForced(forced);
    }

    public WebViewEventType11(WebViewEventType11 webViewEventType11, Boolean bool) {
        // The copy keeps the enabled flag and time capture, may change forced, and adds one to
        // depth.
        super((WebViewEvent) webViewEventType11, bool);
        this.enabled = webViewEventType11.enabled;
    }

    public WebViewEventType11(boolean z, EventTimeMetricCapture timeCapture, int depth) {
        // Counted stays false here and in every copy, because the copying constructor keeps it.
        super(11, timeCapture, false, false, depth);
        this.enabled = z;
    }

    public /* synthetic */ WebViewEventType11(boolean z, EventTimeMetricCapture eventTimeMetricCapture, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 2 supplies a new EventTimeMetricCapture when none is given, and bit 4 sets
        // depth to 0.
        this(z, (i2 & 2) != 0 ? new EventTimeMetricCapture() : eventTimeMetricCapture, (i2 & 4) != 0 ? 0 : i);
    }

    public final WebViewEventType11 copyForced(Boolean forced) {
        return new WebViewEventType11(this, forced);
    }

    public final boolean isEnabled() {
        return this.enabled;
    }
}
