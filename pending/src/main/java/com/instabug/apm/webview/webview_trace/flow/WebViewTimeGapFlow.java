package com.instabug.apm.webview.webview_trace.flow;

import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;
import com.instabug.apm.webview.webview_trace.model.event.WebViewEvent;

import o.getVisibleVirtualViews;

// Completes when the gap between two counted events exceeds the configured callback threshold.
public final class WebViewTimeGapFlow implements WebViewEventFlow {
    private final WebViewTraceConfigurations configurations;
    private WebViewEvent lastEvent;
    private boolean exceeded;

    public WebViewTimeGapFlow(WebViewTraceConfigurations configurations) {
        getVisibleVirtualViews.InstrumentAction(configurations, "configurations");
        this.configurations = configurations;
    }

    @Override
    public boolean isComplete() {
        return this.exceeded;
    }

    @Override
    public boolean accept(WebViewEvent event) {
        getVisibleVirtualViews.InstrumentAction(event, "event");
        WebViewEvent countedEvent = event.isCounted() ? event : null;
        if (countedEvent != null) {
            WebViewEvent previous = this.lastEvent;
            if (previous != null) {
                long gapMillis = event.getTimeCapture().getDurationMillisStartingFrom(previous.getTimeCapture());
                this.lastEvent = event;
                boolean gapExceeded;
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
    public WebViewEvent getResult() {
        WebViewEvent last = this.lastEvent;
        if (last != null) {
            if (!this.isComplete()) {
                last = null;
            }

            WebViewEvent forced;
            if (last != null) {
                forced = last.withForced((Boolean) true);
            } else {
                forced = null;
            }

            return forced;
        } else {
            return null;
        }
    }
}
