/*
 * Type 10 event holding a non-null name with a double value. It is built neither forced nor
 * counted, unlike the trace-initiation event types.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewEventType10 extends WebViewEvent {
    private final String name;
    private final double value;

    @Override
    public WebViewEvent copy(Boolean forced) {
        return copyForced(forced);
    }

    public WebViewEventType10(WebViewEventType10 webViewEventType10, Boolean bool) {
        // The copy shares name and value, may replace forced, and raises depth by one.
        super((WebViewEvent) webViewEventType10, bool);
        this.name = webViewEventType10.name;
        this.value = webViewEventType10.value;
    }

    public WebViewEventType10(String name, double value, EventTimeMetricCapture timeCapture, int depth) {
        // Starts unforced and uncounted. Forced can change only on a copy, and counted stays false
        // in every copy.
        super(10, timeCapture, false, false, depth);
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.value = value;
    }

    public /* synthetic */ WebViewEventType10(String str, double d, EventTimeMetricCapture eventTimeMetricCapture, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 4 substitutes a new EventTimeMetricCapture when none is given, and bit 8
        // defaults depth to 0.
        this(str, d, (i2 & 4) != 0 ? new EventTimeMetricCapture() : eventTimeMetricCapture, (i2 & 8) != 0 ? 0 : i);
    }

    public final WebViewEventType10 copyForced(Boolean forced) {
        return new WebViewEventType10(this, forced);
    }

    public final String getName() {
        return this.name;
    }

    public final double getValue() {
        return this.value;
    }
}
