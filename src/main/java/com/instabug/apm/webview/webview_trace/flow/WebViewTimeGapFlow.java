/*
 * Watches the time between consecutive time-based events and rejects an event once its gap from
 * the previous one is too long. lastEvent holds the most recent counted event, and exceeded
 * reflects only the latest gap. getPendingEvent exposes a forced copy of the event that ended a
 * long gap.
 */
package com.instabug.apm.webview.webview_trace.flow;

import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurationProvider;
import com.instabug.apm.webview.webview_trace.model.event.WebViewEvent;

import kotlin.jvm.internal.Intrinsics;

// Completes when the gap between two counted events exceeds the configured callback threshold.
public final class WebViewTimeGapFlow implements WebViewEventFlow {
    private final WebViewTraceConfigurationProvider configurations;
    private WebViewEvent lastEvent;
    private boolean exceeded;

    public WebViewTimeGapFlow(WebViewTraceConfigurationProvider configurations) {
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        this.configurations = configurations;
    }

    @Override
    public boolean finished() {
        return this.exceeded;
    }

    @Override
    public boolean process(WebViewEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Events that are not time-based are accepted without touching any state.
        WebViewEvent countedEvent = event.isTimeBased() ? event : null;
        if (countedEvent != null) {
            WebViewEvent previous = this.lastEvent;
            if (previous != null) {
                long gapMillis = event.getTimeCapture().getDurationMillisStartingFrom(previous.getTimeCapture());
                // Stored before comparing, so the next gap is measured from this event even when
                // it is rejected.
                this.lastEvent = event;
                boolean gapExceeded;
                // The test is strictly greater: with a 2000 ms threshold, events 2500 ms apart
                // finish the flow and return false, while exactly 2000 ms does not. A later short
                // gap sets exceeded back to false.
                if (gapMillis > this.configurations.getMaxCallbackThresholdMs()) {
                    gapExceeded = true;
                } else {
                    gapExceeded = false;
                }

                this.exceeded = gapExceeded;
                return gapExceeded ^ true;
            }

            this.lastEvent = event;
        }

        return true;
    }

    @Override
    public WebViewEvent getPendingEvent() {
        WebViewEvent last = this.lastEvent;
        if (last != null) {
            if (!this.finished()) {
                last = null;
            }

            WebViewEvent forced;
            if (last != null) {
                forced = last.copy((Boolean) true);
            } else {
                forced = null;
            }

            return forced;
        } else {
            return null;
        }
    }
}
