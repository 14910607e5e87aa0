/*
 * Base for timed web-view events. Each one carries an integer type, a non-null time capture, a
 * forced flag, a counted flag and a depth. The copying constructor keeps the type, capture and
 * counted flag, may replace forced, and raises depth by one, so depth counts how many times an
 * event was re-derived from an earlier one.
 */
package com.instabug.apm.webview.webview_trace.model.event;

import com.instabug.apm.model.EventTimeMetricCapture;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class WebViewEvent {
    private final int depth;
    private final boolean forced;
    private final EventTimeMetricCapture timeCapture;
    private final int type;
    private final boolean counted;

    public WebViewEvent(int type, EventTimeMetricCapture timeCapture, boolean isForced, boolean isCounted, int depth) {
        Intrinsics.checkNotNullParameter(timeCapture, "timeCapture");
        this.type = type;
        this.timeCapture = timeCapture;
        this.forced = isForced;
        this.counted = isCounted;
        this.depth = depth;
    }

    /**
     * Mask bit 4 defaults forced to false, bit 8 defaults counted to true, and bit 16 defaults
     * depth to 0.
     */
    public /* synthetic */ WebViewEvent(int i, EventTimeMetricCapture eventTimeMetricCapture, boolean z, boolean z2, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        this(i, eventTimeMetricCapture, (i3 & 4) != 0 ? false : z, (i3 & 8) != 0 ? true : z2, (i3 & 16) != 0 ? 0 : i2);
    }

    /**
     * Null-checks the source inside the argument list, because no statement may come before
     * this(...) in the delegating constructor.
     */
    private static WebViewEvent checkFrom(WebViewEvent webViewEvent) {
        Intrinsics.checkNotNullParameter(webViewEvent, "from");
        return webViewEvent;
    }

    public WebViewEvent(WebViewEvent webViewEvent, Boolean bool) {
        // A null override keeps the source's forced flag. For example, copying a forced event at
        // depth 0 with null gives forced true at depth 1.
        this(checkFrom(webViewEvent).type, webViewEvent.timeCapture, bool != null ? bool.booleanValue() : webViewEvent.forced, webViewEvent.counted, webViewEvent.depth + 1);
    }

    public boolean isForced() {
        return this.forced;
    }

    public WebViewEvent withForced(Boolean forced) {
        return new WebViewEvent(this, forced);
    }

    public final int getDepth() {
        return this.depth;
    }

    public final int getType() {
        return this.type;
    }

    public final EventTimeMetricCapture getTimeCapture() {
        return this.timeCapture;
    }

    public final boolean isCounted() {
        return this.counted;
    }
}
