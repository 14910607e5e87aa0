package com.instabug.apm.webview.webview_trace.configuration;

import com.instabug.apm.configuration.ApmConfigurationHandler2;
import com.instabug.apm.logger.APMLogger;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import kotlin.Result;

import o.getBottomFadingEdgeStrength;
import o.getVisibleVirtualViews;
import o.onSecondaryPointerUp;

import org.json.JSONObject;

public final class WebViewTraceConfigParser implements ApmConfigurationHandler2 {
    private final WebViewTraceConfigurations configurations;

    public WebViewTraceConfigParser(WebViewTraceConfigurations configurationProvider) {
        getVisibleVirtualViews.InstrumentAction(configurationProvider, "configurationProvider");
        this.configurations = configurationProvider;
    }

    private final void handleMissingConfig() {
        APMLogger.logSDKProtected(
                "Can't parse WebViews configurations, object is null.");
        this.reset();

    }

    private final void applyConfig(final JSONObject webViewConfig) {
        this.configurations.setLimitPerRequest(webViewConfig.optInt("limit_per_request", 200));
        this.configurations.setStoreLimit(webViewConfig.optInt("store_limit", 1000));
        this.configurations.setMaxCallbackThresholdMs(webViewConfig.optInt("max_callback_threshold_ms", 2000));
        this.configurations.setPartialEnabled(webViewConfig.optBoolean("partial_enabled", false));
        this.configurations.setPartialPercentage((float) webViewConfig.optDouble("partial_percentage", 0.75));
    }

    private final void applyWebViewConfig(final JSONObject webViewConfig) {
        final boolean enabled = webViewConfig.optBoolean("enabled", false);
        this.configurations.setEnabled(enabled);
        if (enabled) {
            this.applyConfig(webViewConfig);
        } else {
            this.reset();
        }

    }

    @Override
    public void parse(JSONObject configObject) {
        JSONObject ui;
        if (configObject != null && (ui = configObject.optJSONObject("ui")) != null) {
            JSONObject webViews = ui.optJSONObject("webviews");
            if (webViews != null) {
                Object result;
                try {
                    Result.Companion companion = Result.Companion;
                    this.applyWebViewConfig(webViews);
                    result = Result.constructor_impl(getBottomFadingEdgeStrength.values);
                } catch (Throwable e) {
                    Result.Companion companion = Result.Companion;
                    result = Result.constructor_impl(onSecondaryPointerUp.$values(e));
                }

                Throwable error = Result.exceptionOrNull_impl(result);
                if (error != null) {
                    String message = GenericExtKt.constructErrorMessage(null, error);
                    InstabugCore.reportError(error, message);
                    InstabugSDKLogger.e("IBG-Core", message, error);
                }

                Result.box_impl(result);
                return;
            }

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
