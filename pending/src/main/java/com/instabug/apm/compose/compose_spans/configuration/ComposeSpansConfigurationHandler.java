/*
 * Reads the "composables" section of the APM configuration JSON and pushes its values into the
 * ComposeSpansConfigurations provider. parseConfig is the entry point and ignores a null
 * configuration, leaving the provider untouched. If the "composables" key is absent, it logs and
 * resets the provider. If the key is present, parseComposables first writes the enabled flag, then
 * either resets or applies the three limits through applySettings. Any exception thrown while
 * parsing is caught, reported as an error and logged, and does not propagate.
 */
package com.instabug.apm.compose.compose_spans.configuration;

import com.instabug.apm.configuration.ApmConfigurationHandler2;
import com.instabug.apm.logger.APMLogger;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.extenstions.GenericExtKt;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Parses the compose spans configuration and updates the provider,
 * resetting it when the configuration is missing or disabled
 */
public final class ComposeSpansConfigurationHandler implements ApmConfigurationHandler2 {

    /**
     * Single store that every parse step writes to; reset() delegates straight to it.
     */
    private final ComposeSpansConfigurations provider;

    public ComposeSpansConfigurationHandler(ComposeSpansConfigurations composeConfigurationProvider) {
        Intrinsics.checkNotNullParameter(composeConfigurationProvider, "composeConfigurationProvider");

        provider = composeConfigurationProvider;
    }

    /**
     * Runs when the "composables" key is missing, not when the whole JSON is null. Resetting keeps
     * values from an earlier configuration from surviving.
     */
    private void handleNullConfig() {
        APMLogger.logSDKProtected("Can't parse compose spans configurations, object is null.");

        reset();
    }

    /**
     * Each value falls back to a default when missing or not convertible. For example,
     * {"enabled":true,"limit_per_request":50} gives a request limit of 50, a store limit of 1000
     * and custom layout enabled.
     */
    private void applySettings(JSONObject composables) {
        provider.setComposeCustomLayoutBEEnabled(composables.optBoolean("custom_ibg_compose_layout_enabled", true));
        provider.setRequestLimit(composables.optInt("limit_per_request", 200));
        provider.setStoreLimit(composables.optInt("store_limit", 1000));
    }

    private void parseComposables(JSONObject apmConfigurations) {
        JSONObject composeSpansConfiguration = apmConfigurations.optJSONObject("composables");
        // has() can be true while optJSONObject returns null, for example when the value is a
        // string. In that case nothing is written and the provider is not reset.
        if (composeSpansConfiguration != null) {
            // A missing "enabled" counts as false, so an object without it disables the feature
            // and resets. The flag is written before reset(), so whatever the provider's reset
            // does runs last.
            boolean composablesEnabled = composeSpansConfiguration.optBoolean("enabled", false);
            provider.setFeatureEnabled(composablesEnabled);

            if (!composablesEnabled) {
                reset();
            } else {
                applySettings(composeSpansConfiguration);
            }
        }
    }

    @Override
    public void parseConfig(JSONObject apmConfigurations) {
        if (apmConfigurations != null) {
            Object result;
            // The try covers both branches, so a failure in the provider's setters or reset is
            // caught here as well.
            try {
                Result.Companion resultCompanion = Result.Companion;
                if (apmConfigurations.has("composables")) {
                    parseComposables(apmConfigurations);
                } else {
                    handleNullConfig();
                }
                result = Result.constructor_impl(Unit.INSTANCE);
            } catch (Throwable t) {
                Result.Companion resultCompanion = Result.Companion;
                result = Result.constructor_impl(ResultKt.createFailure(t));
            }
            // A failure is sent to core error reporting and logged under the "IBG-Core" tag, and
            // the method then returns normally.
            Throwable exceptionOrNull = Result.exceptionOrNull_impl(result);
            if (exceptionOrNull != null) {
                String msg = GenericExtKt.constructErrorMessage(null, exceptionOrNull);
                InstabugCore.reportError(exceptionOrNull, msg);
                InstabugSDKLogger.e("IBG-Core", msg, exceptionOrNull);
            }
            Result.box_impl(result);
        }
    }

    @Override
    public void reset() {
        provider.reset();
    }
}
