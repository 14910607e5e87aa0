/*
 * Folds a stream of web view events into one trace model. Each event is first offered to the main
 * flow, and only events it accepts can touch the trace. The first accepted completable event
 * creates the trace from its trace id and time capture. Later accepted events update the last
 * event time, the first URL, the full-screen flag and a map of vitals. The second flow is only
 * asked whether it is active.
 */
package com.instabug.apm.webview.webview_trace.handler;

import java.util.HashMap;
import java.util.Map;

import com.instabug.apm.webview.webview_trace.flow.WebViewEventFlow;
import com.instabug.apm.webview.webview_trace.model.WebViewTraceModel;
import com.instabug.apm.webview.webview_trace.model.event.CompletableTraceEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewSizeEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewUrlEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewVitalEvent;

public final class WebViewTraceAggregator {
    private final WebViewEventFlow flows;
    private final WebViewEventFlow vitalsFlow;
    private WebViewTraceModel trace;

    public WebViewTraceAggregator(WebViewEventFlow flows, WebViewEventFlow vitalsFlow) {
        this.flows = flows;
        this.vitalsFlow = vitalsFlow;
    }

    /**
     * Returns the main flow's current event whether or not this event was accepted. Accepted
     * events that arrive before any completable event leave nothing in the trace, since no model
     * exists yet to apply them to.
     */
    public final WebViewEvent processEvent(WebViewEvent event) {
        if (this.flows.onEvent(event)) {
            // The trace is created once; a later completable event with another trace id is
            // applied to the existing model rather than starting a new one.
            if (this.trace == null && (event instanceof CompletableTraceEvent)) {
                this.trace = new WebViewTraceModel(((CompletableTraceEvent) event).getTraceId(), null, event.getTimeCapture(), null, null, null, 58, null);
            }
            WebViewTraceModel webViewTraceModel = this.trace;
            if (webViewTraceModel != null) {
                applyEvent(webViewTraceModel, event);
            }
        }
        return this.flows.getCurrentEvent();
    }

    public final boolean isTraceComplete() {
        WebViewTraceModel webViewTraceModel = this.trace;
        return webViewTraceModel != null ? webViewTraceModel.hasFullScreen() : false;
    }

    public final boolean isVitalsFlowActive() {
        return this.vitalsFlow.isActive();
    }

    public final WebViewTraceModel getTrace() {
        return this.trace;
    }

    private void applyEvent(WebViewTraceModel trace, WebViewEvent event) {
        // Events that are not counted still update URL, size or vitals but leave the last event
        // time unchanged.
        if (event.isCounted()) {
            trace.setLastEventTimeCapture(event.getTimeCapture());
        }
        if (event instanceof WebViewUrlEvent) {
            applyUrlEvent(trace, (WebViewUrlEvent) event);
        } else if (event instanceof WebViewVitalEvent) {
            applyCustomEvent(trace, (WebViewVitalEvent) event);
        } else if (event instanceof WebViewSizeEvent) {
            applySizeEvent(trace, (WebViewSizeEvent) event);
        }
    }

    private void applyUrlEvent(WebViewTraceModel trace, WebViewUrlEvent event) {
        // The first URL wins; later URL events are ignored.
        if (trace.getUrl() == null) {
            trace.setUrl(event.getLabel());
        }
    }

    private void applySizeEvent(WebViewTraceModel trace, WebViewSizeEvent event) {
        // Once hasFullScreen reports true, later size events no longer change the flag.
        if (!trace.hasFullScreen()) {
            trace.setFullScreen(Boolean.valueOf(event.isEnabled()));
        }
    }

    private void applyCustomEvent(WebViewTraceModel trace, WebViewVitalEvent event) {
        Map value = trace.getVitals();
        if (value == null) {
            value = new HashMap();
            trace.setVitals(value);
        }

        // The map is created on the first vital, and a repeated vital name overwrites its earlier
        // value.
        value.put(event.getName(), event.getValue());
    }
}
