/*
 * Holds the settings that gate Compose span tracing. A feature flag, a layout flag, a request
 * limit and a store limit are kept in four delegated preference properties, while a trace-active
 * flag is kept only in memory. Setters store raw values, and the limit getters pass the stored
 * values through the limit applier on every read.
 */
package com.instabug.apm.compose.compose_spans.configuration

import com.instabug.apm.configuration.ApmConfigurationHandler
import com.instabug.apm.configuration.ApmConfigurationProvider
import com.instabug.library.internal.sharedpreferences.PreferencesProperty
import com.instabug.library.util.LimitConstraintApplier

internal class ComposeSpansConfiguration(
    private val apmConfig: ApmConfigurationProvider,
    private val limitApplier: LimitConstraintApplier,
    preferencePropertyFactory: ApmConfigurationHandler,
    readOncePreferencePropertyFactory: ApmConfigurationHandler,
) : ComposeSpansConfigurations {

    private val featureEnabledPreference = preferencePropertyFactory.a(KEY_COMPOSE_FEATURE_ENABLED, false)
    /**
     * Built by the second factory, unlike the other three, and defaults to true while the feature
     * flag defaults to false.
     */
    private val layoutBeEnabledPreference = readOncePreferencePropertyFactory.a(KEY_COMPOSE_LAYOUT_BE_ENABLED, true)
    private val requestLimitPreference = preferencePropertyFactory.a(KEY_COMPOSE_REQUEST_LIMIT, DEFAULT_COMPOSE_REQUEST_LIMIT)
    private val storeLimitPreference = preferencePropertyFactory.a(KEY_COMPOSE_STORE_LIMIT, DEFAULT_COMPOSE_STORE_LIMIT)

    /**
     * Reads and writes of these delegated vars go through the property objects above, which reset
     * clears directly.
     */
    private var _requestLimit by requestLimitPreference
    private var _storeLimit by storeLimitPreference
    private var featureEnabled by featureEnabledPreference
    private var composeCustomLayoutBEEnabled by layoutBeEnabledPreference

    /**
     * Kept only in memory, so it starts true in each new instance and reset leaves it unchanged.
     */
    private var traceActive = true

    override fun getRequestLimit(): Int {
        // The stored value, 200 unless set, is constrained on each read, so the getter may not
        // return what setRequestLimit stored.
        return limitApplier.applyConstraints(_requestLimit)
    }

    override fun setRequestLimit(n: Int) {
        _requestLimit = n
    }

    override fun setTraceActive(active: Boolean) {
        traceActive = active
    }

    override fun setStoreLimit(n: Int) {
        _storeLimit = n
    }

    override fun setFeatureEnabled(enabled: Boolean) {
        featureEnabled = enabled
    }

    override fun isFeatureEnabled(): Boolean {
        return featureEnabled
    }

    override fun setComposeCustomLayoutBEEnabled(enabled: Boolean) {
        composeCustomLayoutBEEnabled = enabled
    }

    override fun isTraceEnabled(): Boolean {
        // Each check can return false, so tracing is on only when apmConfig.R(), the feature flag,
        // the trace-active flag and the layout flag all hold. With default values the feature flag
        // is false, so the result is false.
        return when {
            !apmConfig.R() -> false
            !isFeatureEnabled() -> false
            !isTraceActive() -> false
            !isComposeCustomLayoutBEEnabled() -> false
            else -> true
        }
    }

    override fun getStoreLimit(): Int {
        return limitApplier.applyConstraints(_storeLimit)
    }

    override fun isComposeCustomLayoutBEEnabled(): Boolean {
        return composeCustomLayoutBEEnabled
    }

    fun isTraceActive(): Boolean {
        return traceActive
    }

    override fun reset() {
        featureEnabledPreference.clear()
        layoutBeEnabledPreference.clear()
        requestLimitPreference.clear()
        storeLimitPreference.clear()
    }

    private companion object {

        const val DEFAULT_COMPOSE_REQUEST_LIMIT = 200

        const val DEFAULT_COMPOSE_STORE_LIMIT = 1000

        const val KEY_COMPOSE_REQUEST_LIMIT = "key_compose_trace_request_limit"

        const val KEY_COMPOSE_STORE_LIMIT = "key_compose_trace_store_limit"

        const val KEY_COMPOSE_FEATURE_ENABLED = "key_compose_trace_feature_enabled"

        const val KEY_COMPOSE_LAYOUT_BE_ENABLED = "key_compose_layout_be_enabled"
    }
}
