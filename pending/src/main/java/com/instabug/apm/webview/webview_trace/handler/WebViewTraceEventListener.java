/*
 * Turns WebView client callbacks into trace events and records each one in a repository under the
 * callback's trace id. Several callbacks first sample the view's size and record a size event
 * before their own event. URL changes record a sanitized URL event, then sample size, then ask the
 * main thread to attach the JavaScript bridge, whose result is kept in vitalsAvailable. When a
 * page finishes, the vitals script is injected on the main thread only if that earlier attach
 * succeeded and the repository has the trace. Ending a trace is handed to the web view executor.
 */
package com.instabug.apm.webview.webview_trace.handler;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.instabug.apm.model.EventTimeMetricCapture;
import com.instabug.apm.webview.vital.VitalObserver;
import com.instabug.apm.webview.vital.WebVitalsBridge;
import com.instabug.apm.webview.webview_trace.model.event.DataReceivedEvent;
import com.instabug.apm.webview.webview_trace.model.event.NavigationEvent;
import com.instabug.apm.webview.webview_trace.model.event.PageRenderedEvent;
import com.instabug.apm.webview.webview_trace.model.event.PageStartedEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewSizeEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewUrlEvent;
import com.instabug.apm.webview.webview_trace.util.UrlSanitizer;
import com.instabug.apm.webview.webview_trace.util.WebViewSizeResolver;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.factory.ParameterizedFactory;

import java.util.Map;
import java.util.concurrent.Executor;

public final class WebViewTraceEventListener implements TraceListener {
    /**
     * The listener's own trace id is stored on page, data and URL events and used to end the
     * trace, while repository keys come from each callback's traceId argument.
     */
    private final long traceId;
    private final TraceRepository repository;
    private final WebViewSizeResolver sizeResolver;
    private final WebVitalsBridge javaScriptInterface;
    private final ParameterizedFactory vitalsListenerFactory;
    private final Executor webViewExecutor;
    private final Executor mainThreadExecutor;
    private final UrlSanitizer urlSanitizer;
    /**
     * Written on the main thread executor by scheduleVitalsCheck and read in
     * attachVitalsIfVisible. It stays false until a URL change has run the bridge attach, so a
     * page that finishes before any URL change gets no vitals script.
     */
    private boolean vitalsAvailable;

    public WebViewTraceEventListener(
            long traceId,
            TraceRepository repository,
            WebViewSizeResolver sizeResolver,
            WebVitalsBridge javaScriptInterface,
            ParameterizedFactory vitalsListenerFactory,
            Executor webViewExecutor,
            Executor mainThreadExecutor,
            UrlSanitizer urlSanitizer) {
        this.traceId = traceId;
        this.repository = repository;
        this.sizeResolver = sizeResolver;
        this.javaScriptInterface = javaScriptInterface;
        this.vitalsListenerFactory = vitalsListenerFactory;
        this.webViewExecutor = webViewExecutor;
        this.mainThreadExecutor = mainThreadExecutor;
        this.urlSanitizer = urlSanitizer;
    }

    @Override
    public void onRequestStart(long traceId, WebView webView, WebResourceRequest request, EventTimeMetricCapture timeCapture) {
        if (webView != null) {
            // Size is sampled before the event is recorded, so any size event comes before the
            // request event in the repository.
            resolveWebViewSize(webView, traceId);
        }
        recordEvent(traceId, new WebViewEvent(4, timeCapture, false, false, 0, 28, null));
    }

    @Override
    public void onResourceUrlChange(long traceId, WebView webView, String url, EventTimeMetricCapture timeCapture) {
        recordUrlChange(traceId, webView, url, timeCapture);
    }

    @Override
    public void onHistoryUrlChange(long traceId, WebView webView, String url, Map metadata, EventTimeMetricCapture timeCapture) {
        recordUrlChange(traceId, webView, url, timeCapture);
    }

    @Override
    public void onNavigationRequest(long traceId, WebView webView, WebResourceRequest request, boolean isMainFrame, EventTimeMetricCapture timeCapture) {
        // A missing request counts as having no user gesture.
        recordEvent(traceId, new NavigationEvent(request != null ? request.hasGesture() : false, isMainFrame, timeCapture, 0, 8, null));
    }

    @Override
    public void onReceivedError(long traceId, WebView webView, WebResourceRequest request, WebResourceError error, EventTimeMetricCapture timeCapture) {
        if (webView != null) {
            resolveWebViewSize(webView, traceId);
        }
        recordEvent(traceId, new WebViewEvent(8, timeCapture, false, false, 0, 28, null));
    }

    @Override
    public void onReceivedHttpError(long traceId, WebView webView, WebResourceRequest request, WebResourceResponse errorResponse, EventTimeMetricCapture timeCapture) {
        if (webView != null) {
            resolveWebViewSize(webView, traceId);
        }
        recordEvent(traceId, new WebViewEvent(9, timeCapture, false, false, 0, 28, null));
    }

    @Override
    public void onFaviconReceived(long traceId, WebView webView, String url, Bitmap icon, EventTimeMetricCapture timeCapture) {
        if (webView != null) {
            resolveWebViewSize(webView, traceId);
        }
        recordEvent(traceId, new WebViewEvent(6, timeCapture, false, false, 0, 28, null));
    }

    @Override
    public void onDataReceived(long traceId, WebView webView, String url, byte[] data, EventTimeMetricCapture timeCapture) {
        recordEvent(traceId, new DataReceivedEvent(this.traceId, timeCapture, 0, 4, null));
    }

    @Override
    public void onPageStarted(long traceId, WebView webView, EventTimeMetricCapture timeCapture) {
        recordEvent(traceId, new PageStartedEvent(this.traceId, timeCapture, 0, 4, null));
    }

    @Override
    public void onPageFinished(long traceId, WebView webView, String url, EventTimeMetricCapture timeCapture) {
        if (webView != null) {
            resolveWebViewSize(webView, traceId);
        }
        recordEvent(traceId, new WebViewEvent(7, timeCapture, false, false, 0, 28, null));
        // Runs after the finish event is recorded; vitalsAvailable decides whether it does
        // anything.
        attachVitalsIfVisible(traceId, webView);
    }

    @Override
    public void onPageRendered(long traceId, WebView webView, EventTimeMetricCapture timeCapture) {
        recordEvent(traceId, new PageRenderedEvent(this.traceId, timeCapture, 0, 4, null));
    }

    @Override
    public void onTraceEnd() {
        // The repository call runs on webViewExecutor, not on the calling thread, so this method
        // returns before the trace is marked ended.
        this.webViewExecutor.execute(() -> repository.endTrace(traceId));
    }

    private boolean hasTrace(long traceId) {
        return repository.hasTrace(traceId);
    }

    private boolean isTraceOpen(long traceId) {
        return !repository.isTraceEnded(traceId);
    }

    private boolean hasValidSize(WebView webView) {
        // Any zero dimension, such as 1080 by 0 before layout, makes the size unusable and skips
        // sampling.
        return (webView.getWidth() == 0 || webView.getHeight() == 0) ? false : true;
    }

    private void resolveWebViewSize(WebView webView, long traceId) {
        try {
            // Ended traces, null views and unsized views record nothing. Any error is reported as
            // non-fatal, so the calling callback still records its own event.
            if (isTraceOpen(traceId) && webView != null && hasValidSize(webView)) {
                Boolean largeWebView = isSizeChanged(webView);
                // A null answer from the resolver means no size event is recorded; true or false
                // becomes the event's full-screen flag.
                if (largeWebView != null) {
                    recordEvent(traceId, createSizeEvent(largeWebView.booleanValue()));
                }
            }
        } catch (Throwable t) {
            IBGDiagnostics.reportNonFatal(t, "Error while resolving WebViewSize");
        }
    }

    private Boolean isSizeChanged(WebView webView) {
        return sizeResolver.isLargeWebView(webView.getWidth(), webView.getHeight());
    }

    private WebViewSizeEvent createSizeEvent(boolean isFullScreen) {
        return new WebViewSizeEvent(isFullScreen, null, 0, 6, null);
    }

    private void recordUrlChange(long traceId, WebView webView, String url, EventTimeMetricCapture timeCapture) {
        // The URL is sanitized before it is stored. The event is recorded before size sampling and
        // before the bridge attach is queued.
        recordEvent(traceId, new WebViewUrlEvent(this.traceId, urlSanitizer.invoke(url), timeCapture, false, 0, 24, null));
        resolveWebViewSize(webView, traceId);
        scheduleVitalsCheck(webView);
    }

    private void attachVitalsIfVisible(long traceId, WebView webView) {
        if (webView != null) {
            WebView detectedWebView = webView;
            // Vitals are injected only for a trace the repository already holds, with an observer
            // made by the factory from the trace id.
            WebView it = hasTrace(traceId) ? detectedWebView : null;
            if (it != null) {
                WebView vitalsWebView = vitalsAvailable ? it : null;
                if (vitalsWebView != null) {
                    scheduleVitalsAttach(vitalsWebView, (VitalObserver) this.vitalsListenerFactory.create(Long.valueOf(traceId)));
                }
            }
        }
    }

    private void scheduleVitalsCheck(final WebView webView) {
        // The attach result replaces vitalsAvailable each time, so a later failed attach turns
        // vitals off for the page finishes that follow.
        this.mainThreadExecutor.execute(() -> vitalsAvailable = javaScriptInterface.attachJsBridge(webView));
    }

    private void scheduleVitalsAttach(final WebView webView, final VitalObserver vitalObserver) {
        this.mainThreadExecutor.execute(() -> javaScriptInterface.injectWebVitalsScript(webView, vitalObserver));
    }

    private void recordEvent(long traceId, WebViewEvent event) {
        repository.addEvent(traceId, event);
    }
}
