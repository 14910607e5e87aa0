/*
 * Collects web vitals from a WebView's page. attachJsBridge exposes this object to page JavaScript
 * as IBGVitals. injectWebVitalsScript stores a listener and runs a script that loads the
 * web-vitals library and reports CLS, FID and LCP back through IBGVitals. The annotated callbacks
 * forward each value to the stored listener, so the bridge has to be attached for the script's
 * calls to reach Java.
 */
package com.instabug.apm.webview.vital;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.instabug.library.util.DeviceStateProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebVitalsBridge implements InstabugWebVitalsEventListener {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Set only by injectWebVitalsScript; until then the callbacks drop every value, and a later
     * injection replaces the listener for every page using this bridge.
     */
    private InstabugWebVitalsEventListener listener;

    public final void injectWebVitalsScript(WebView webView, InstabugWebVitalsEventListener listener) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Nothing happens when JavaScript is disabled or the OS version is below 26, and the
        // listener is then not stored either.
        if (webView.getSettings().getJavaScriptEnabled() && DeviceStateProvider.getOSVersion() >= 26) {
            this.listener = listener;

            // The script appends a script tag and, once that loads, registers each metric with
            // reportAllChanges, so a callback can fire several times per page as its value
            // changes.
            String script = "(function() {\n" +
                    "    var script = document.createElement('script');\n" +
                    "    script.src = 'https://unpkg.com/web-vitals/dist/web-vitals.iife.js';\n" +
                    "    script.onload = function() {\n" +
                    "        webVitals.onCLS(\n" +
                    "            function(vital) {\n" +
                    "                IBGVitals.onCls(vital.value);\n" +
                    "            }, {\n" +
                    "                reportAllChanges: true\n" +
                    "            });\n" +
                    "        webVitals.onFID(function(vital) {\n" +
                    "            IBGVitals.onFid(vital.value);\n" +
                    "        }, {\n" +
                    "            reportAllChanges: true\n" +
                    "        });\n" +
                    "        webVitals.onLCP(function(vital) {\n" +
                    "            IBGVitals.onLCP(vital.value);\n" +
                    "        }, {\n" +
                    "            reportAllChanges: true\n" +
                    "        });\n" +
                    "    };\n" +
                    "    document.head.appendChild(script);\n" +
                    "})();";
            webView.evaluateJavascript(script, null);
        }
    }

    public final boolean attachJsBridge(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        if (webView.getSettings().getJavaScriptEnabled() && DeviceStateProvider.getOSVersion() >= 26) {
            // Registered under the name the injected script calls. The return value tells the
            // caller whether registration happened, under the same two conditions as injection.
            webView.addJavascriptInterface(this, "IBGVitals");
            return true;
        } else {
            return false;
        }
    }

    @Override
    @JavascriptInterface
    public void onCls(double value) {
        // Read into a local once, so the null check and the call use the same listener.
        InstabugWebVitalsEventListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onCls(value);
        }

    }

    @Override
    @JavascriptInterface
    public void onFid(double value) {
        InstabugWebVitalsEventListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onFid(value);
        }

    }

    @Override
    @JavascriptInterface
    public void onLCP(double value) {
        InstabugWebVitalsEventListener currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onLCP(value);
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
