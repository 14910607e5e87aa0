/*
 * Stores the WebView trace settings in properties created by the configuration handler, each with
 * its own key and default. The request and store limits pass through the limit applier when read,
 * while the threshold and the partial-view values come back as stored. Whether tracing runs
 * depends on the global APM and WebView switches, the stored feature flag and an in-memory ready
 * flag that starts true.
 */
package com.instabug.apm.webview.webview_trace.configuration

import com.instabug.apm.configuration.ApmConfigurationHandler
import com.instabug.apm.configuration.ApmConfigurationProvider
import com.instabug.library.util.LimitConstraintApplier

internal class WebViewTraceConfig(
    private val apmConfig: ApmConfigurationProvider,
    private val limitApplier: LimitConstraintApplier,
    preferencePropertyFactory: ApmConfigurationHandler,
) : WebViewTraceConfigurations {
    private val featureEnabledProperty = preferencePropertyFactory.create(
        key = "key_web_view_trace_feature_enabled",
        default = false,
    )

    private val requestLimitProperty = preferencePropertyFactory.create(
        key = "key_web_view_trace_request_limit",
        default = 200,
    )

    private val storeLimitProperty = preferencePropertyFactory.create(
        key = "key_web_view_trace_store_limit",
        default = 1000,
    )

    private val maxCallbackThresholdProperty = preferencePropertyFactory.create(
        key = "key_web_view_trace_max_callback_threshold",
        default = 2000,
    )

    private val partialViewEnabledProperty = preferencePropertyFactory.create(
        key = "key_web_view_trace_partial_feature_enabled",
        default = false,
    )

    private val partialViewPercentageProperty = preferencePropertyFactory.create(
        key = "key_web_view_trace_partial_view_percentage",
        default = 0.75f,
    )

    private var featureEnabledValue by featureEnabledProperty
    private var requestLimitValue by requestLimitProperty
    private var storeLimitValue by storeLimitProperty
    private var maxCallbackThresholdValue by maxCallbackThresholdProperty
    private var partialViewEnabledValue by partialViewEnabledProperty
    private var partialViewPercentageValue by partialViewPercentageProperty

    /**
     * This flag lives only in memory: it has no stored property behind it, and reset leaves it as
     * it is.
     */
    private var webViewReadyFlag: Boolean = true

    override fun setRequestLimit(value: Int) {
        requestLimitValue = value
    }

    override fun setStoreLimit(value: Int) {
        storeLimitValue = value
    }

    override fun setMaxCallbackThresholdMs(value: Int) {
        maxCallbackThresholdValue = value
    }

    /**
     * The stored value, 200 by default, is returned only after the limit applier's constraints are
     * applied, so a caller may read back a different number than it set.
     */
    override fun getRequestLimit(): Int = limitApplier.applyConstraints(requestLimitValue)

    override fun getStoreLimit(): Int = limitApplier.applyConstraints(storeLimitValue)

    /**
     * Unlike the two limits, the threshold does not pass through the limit applier.
     */
    override fun getMaxCallbackThresholdMs(): Int = maxCallbackThresholdValue

    override fun setFeatureEnabled(enabled: Boolean) {
        featureEnabledValue = enabled
    }

    override fun isFeatureEnabled(): Boolean = featureEnabledValue

    /**
     * All four conditions must hold, and the partial-view settings play no part in the result.
     */
    override fun isEnabled(): Boolean {
        return apmConfig.isApmEnabled() &&
            apmConfig.isWebViewsEnabled() &&
            isFeatureEnabled() &&
            isWebViewReady()
    }

    override fun setPartialViewEnabled(enabled: Boolean) {
        partialViewEnabledValue = enabled
    }

    override fun isPartialViewEnabled(): Boolean = partialViewEnabledValue

    override fun setPartialViewPercentage(value: Float) {
        partialViewPercentageValue = value
    }

    override fun getPartialViewPercentage(): Float = partialViewPercentageValue

    override fun setWebViewReady(ready: Boolean) {
        webViewReadyFlag = ready
    }

    fun isWebViewReady(): Boolean = webViewReadyFlag

    /**
     * Clears each of the six stored properties but not the ready flag, so a false set earlier
     * still keeps isEnabled false after a reset.
     */
    override fun reset() {
        featureEnabledProperty.clear()
        requestLimitProperty.clear()
        storeLimitProperty.clear()
        maxCallbackThresholdProperty.clear()
        partialViewEnabledProperty.clear()
        partialViewPercentageProperty.clear()
    }
}
