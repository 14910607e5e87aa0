/*
 * Holds the two settings that control keyword sanitization of network logs: a feature flag and a
 * keyword set, each read and written through a property that the configuration handler creates
 * under a fixed key. Sanitization counts as on only when the APM network feature is also enabled.
 * Both reset paths write the default values back rather than clearing the stored ones.
 */
package com.instabug.apm.networkinterception.configuration

import com.instabug.apm.configuration.ApmConfigurationHandler
import com.instabug.apm.configuration.ApmConfigurationProvider

internal class SanitizationConfigProviderImpl(
    private val apmConfig: ApmConfigurationProvider,
    preferencePropertyFactory: ApmConfigurationHandler,
) : SanitizationConfigProvider {
    private val featureEnabledProperty = preferencePropertyFactory.create(
        key = "IS_KW_SANITIZATION_FEATURE_ENABLED",
        default = true,
    )

    private val keywordsProperty = preferencePropertyFactory.create(
        key = "SANITIZATION_KEYWORDS",
        default = ExcludedKeys.getExcludedKeys(),
    )

    private var featureEnabledValue by featureEnabledProperty
    private var keywordsValue by keywordsProperty

    override fun setKeywordSanitizationFeatureEnabled(enabled: Boolean) {
        featureEnabledValue = enabled
    }

    fun isKeywordSanitizationFeatureEnabled(): Boolean = featureEnabledValue

    override fun setSanitizationKeywords(keywords: Set<String>) {
        keywordsValue = keywords
    }

    override fun getSanitizationKeywords(): Set<String> = keywordsValue

    /**
     * Both switches must be on, so with the network feature off this returns false even when the
     * keyword flag is true.
     */
    override fun isSanitizationEnabled(): Boolean = apmConfig.isNetworkFeatureEnabled() && isKeywordSanitizationFeatureEnabled()

    override fun resetKeywords() {
        setSanitizationKeywords(ExcludedKeys.getExcludedKeys())
    }

    override fun resetSanitization() {
        setKeywordSanitizationFeatureEnabled(true)
        resetKeywords()
    }
}
