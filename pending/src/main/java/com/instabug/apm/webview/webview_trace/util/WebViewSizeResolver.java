/*
 * Decides whether a WebView counts as large by comparing its screen ratio against the configured
 * size threshold. ViewSizeUtils computes the ratio from the two given dimensions and from display
 * metrics read lazily from the provider. Any exception is reported as non-fatal and gives a null
 * result.
 */
package com.instabug.apm.webview.webview_trace.util;

import android.util.DisplayMetrics;

import com.instabug.apm.di.LazyProvider;
import com.instabug.apm.util.ViewSizeUtils;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;
import com.instabug.library.diagnostics.IBGDiagnostics;

import o.getVisibleVirtualViews;

public final class WebViewSizeResolver {

    private final LazyProvider displayMetricProvider;
    private final WebViewTraceConfigurations configurations;

    public WebViewSizeResolver(LazyProvider displayMetricProvider, WebViewTraceConfigurations configurations) {
        getVisibleVirtualViews.InstrumentAction(displayMetricProvider, "screenDisplayMetricProvider");
        getVisibleVirtualViews.InstrumentAction(configurations, "configurations");
        this.displayMetricProvider = displayMetricProvider;
        this.configurations = configurations;
    }

    // Returns null when the size category cannot be resolved.
    public final Boolean isLargeWebView(int i, int i2) {
        Boolean valueOf;
        try {
            // The comparison is strict, so a ratio equal to the threshold yields false. The
            // provider's result is cast to DisplayMetrics, so any other type throws
            // ClassCastException and ends in the catch below.
            valueOf = Boolean.valueOf(ViewSizeUtils.getScreenRatio((double) i, (double) i2, (DisplayMetrics) displayMetricProvider.invoke()) > configurations.getSizeThreshold());
        } catch (Exception e) {
            IBGDiagnostics.reportNonFatal(e, "failed to resolve WebView size category");
            valueOf = null;
        }
        return valueOf;
    }
}
