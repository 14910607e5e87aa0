package com.instabug.apm.webview.webview_trace.handler;

import com.instabug.apm.webview.vital.WebVitalsListener;
import com.instabug.apm.webview.webview_trace.model.event.WebViewVitalEvent;

import java.util.concurrent.Executor;

/**
 * Forwards web vitals for one fixed trace id to the repository. The work runs on the executor
 * rather than on the caller's thread.
 */
public final class VitalEventDispatcher implements WebVitalsListener {
    private final long traceId;
    private final TraceRepository repository;
    private final Executor executor;

    public VitalEventDispatcher(long traceId, TraceRepository repository, Executor executor) {
        super();
        this.traceId = traceId;
        this.repository = repository;
        this.executor = executor;
    }

    // The trailing arguments leave the remaining event fields at their defaults.
    @Override
    public void onLCP(double seconds) {
        // Seconds are multiplied by 1000, so 2.5 becomes 2500.0.
        dispatchAsync(new WebViewVitalEvent("lcp_mus", seconds * 1000, null, 0, 12, null));
    }

    @Override
    public void onFid(double seconds) {
        dispatchAsync(new WebViewVitalEvent("fid_mus", seconds * 1000, null, 0, 12, null));
    }

    @Override
    public void onCls(double percental) {
        // This value is passed through unscaled, unlike the two above.
        dispatchAsync(new WebViewVitalEvent("cls", percental, null, 0, 12, null));
    }

    private final void dispatchAsync(WebViewVitalEvent event) {
        executor.execute(() -> dispatch(this, event));
    }

    private static final void dispatch(VitalEventDispatcher dispatcher, WebViewVitalEvent event) {
        dispatcher.repository.handleEvent(dispatcher.traceId, event);
    }
}
