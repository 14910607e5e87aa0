package com.instabug.apm.webview.vital;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.instabug.library.util.DeviceStateProvider;

import o.dispatchHoverEvent;
import o.getVisibleVirtualViews;

public final class WebVitalsBridge implements VitalObserver {
    public static final Companion Companion = new Companion((dispatchHoverEvent) null);
    private VitalObserver listener;

    public final void injectWebVitalsScript(WebView webView, VitalObserver listener) {
        getVisibleVirtualViews.InstrumentAction(webView, "webView");
        getVisibleVirtualViews.InstrumentAction(listener, "listener");
        if (webView.getSettings().getJavaScriptEnabled() && DeviceStateProvider.getOSVersion() >= 26) {
            this.listener = listener;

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
        getVisibleVirtualViews.InstrumentAction(webView, "webView");
        if (webView.getSettings().getJavaScriptEnabled() && DeviceStateProvider.getOSVersion() >= 26) {
            webView.addJavascriptInterface(this, "IBGVitals");
            return true;
        } else {
            return false;
        }
    }

    @Override
    @JavascriptInterface
    public void onCls(double value) {
        VitalObserver currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onCls(value);
        }

    }

    @Override
    @JavascriptInterface
    public void onFid(double value) {
        VitalObserver currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onFid(value);
        }

    }

    @Override
    @JavascriptInterface
    public void onLCP(double value) {
        VitalObserver currentListener = this.listener;
        if (currentListener != null) {
            currentListener.onLCP(value);
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(dispatchHoverEvent marker) {
            this();
        }
    }
}
