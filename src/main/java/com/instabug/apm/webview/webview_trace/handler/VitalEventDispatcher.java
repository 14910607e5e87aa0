/*
 * Turns web vitals callbacks for one trace id into events for WebViewTraceRepository. Each
 * callback builds one event and posts it to the executor, so the repository handles it off the
 * caller's thread.
 */
package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.webview.vital.InstabugWebVitalsEventListener;
import com.instabug.apm.webview.webview_trace.model.event.WebViewEventType10;

import java.util.concurrent.Executor;

public final class VitalEventDispatcher implements InstabugWebVitalsEventListener {
    private final long traceId;
    private final WebViewTraceRepository repository;
    private final Executor executor;

    public VitalEventDispatcher(long traceId, WebViewTraceRepository repository, Executor executor) {
        super();
        this.traceId = traceId;
        this.repository = repository;
        this.executor = executor;
    }

    // The trailing arguments leave the remaining event fields at their defaults.
    @Override
    public void onLCP(double seconds) {
        // Seconds are multiplied by 1000, so 2.5 becomes 2500.0.
        dispatchAsync(new WebViewEventType10("lcp_mus", seconds * 1000, null, 0, 12, null));
    }

    @Override
    public void onFid(double seconds) {
        dispatchAsync(new WebViewEventType10("fid_mus", seconds * 1000, null, 0, 12, null));
    }

    @Override
    public void onCls(double percental) {
        // The layout shift value is passed through without scaling.
        dispatchAsync(new WebViewEventType10("cls", percental, null, 0, 12, null));
    }

    private final void dispatchAsync(WebViewEventType10 event) {
        executor.execute(() -> dispatch(this, event));
    }

    private static final void dispatch(VitalEventDispatcher dispatcher, WebViewEventType10 event) {
        // The trace id is fixed at construction, so every vital from this dispatcher goes to the
        // same trace.
        dispatcher.repository.handleEvent(dispatcher.traceId, event);
    }
}
