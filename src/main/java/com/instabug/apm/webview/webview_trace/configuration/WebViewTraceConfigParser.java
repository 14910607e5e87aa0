/*
 * Reads the web-view trace settings from the "webviews" object inside "ui" and writes them into
 * the configuration provider. A missing object at either level is logged and resets the provider.
 * A disabled feature resets the provider after the flag is stored, while an enabled one stores
 * each limit with its default. Any exception while applying is reported and logged rather than
 * thrown.
 */
package com.instabug.apm.webview.webview_trace.configuration;

import com.instabug.apm.configuration.ConfigurationHandler;
import com.instabug.apm.logger.APMLogger;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class WebViewTraceConfigParser implements ConfigurationHandler {
    private final WebViewTraceConfigurationProvider configurations;

    public WebViewTraceConfigParser(WebViewTraceConfigurationProvider configurationProvider) {
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        this.configurations = configurationProvider;
    }

    private final void handleMissingConfig() {
        APMLogger.logSDKProtected(
                "Can't parse WebViews configurations, object is null.");
        this.reset();

    }

    private final void applyConfig(final JSONObject webViewConfig) {
        // Defaults apply when a key is absent or not convertible: 200 per request, 1000 stored, a
        // 2000 ms callback threshold, and partial views off at 0.75.
        this.configurations.setRequestLimit(webViewConfig.optInt("limit_per_request", 200));
        this.configurations.setStoreLimit(webViewConfig.optInt("store_limit", 1000));
        this.configurations.setMaxCallbackThresholdMs(webViewConfig.optInt("max_callback_threshold_ms", 2000));
        this.configurations.setPartialViewEnabled(webViewConfig.optBoolean("partial_enabled", false));
        // The double is narrowed to float; 0.75 survives exactly, but other fractions can lose
        // precision.
        this.configurations.setPartialViewPercentage((float) webViewConfig.optDouble("partial_percentage", 0.75));
    }

    private final void applyWebViewConfig(final JSONObject webViewConfig) {
        final boolean enabled = webViewConfig.optBoolean("enabled", false);
        // The flag is stored before branching, so a disabled config records false before reset
        // runs.
        this.configurations.setFeatureEnabled(enabled);
        if (enabled) {
            this.applyConfig(webViewConfig);
        } else {
            this.reset();
        }

    }

    @Override
    public void handleConfigurations(JSONObject configObject) {
        JSONObject ui;
        if (configObject != null && (ui = configObject.optJSONObject("ui")) != null) {
            JSONObject webViews = ui.optJSONObject("webviews");
            if (webViews != null) {
                Object result;
                try {
                    Result.Companion companion = Result.Companion;
                    this.applyWebViewConfig(webViews);
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    Result.Companion companion = Result.Companion;
                    result = ResultKt.createFailure(e);
                }

                Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (error != null) {
                    // The error goes both to InstabugCore.reportError and to the log under the
                    // "IBG-Core" tag, with the same constructed message.
                    String message = GenericExtKt.constructErrorMessage(null, error);
                    InstabugCore.reportError(error, message);
                    InstabugSDKLogger.e("IBG-Core", message, error);
                }

                return;
            }

            // Reached when "ui" exists without a "webviews" object; a null config or a missing
            // "ui" takes the last line instead, with the same effect.
            this.handleMissingConfig();
            return;
        }

        this.handleMissingConfig();
    }

    @Override
    public void reset() {
        this.configurations.reset();
    }
}
