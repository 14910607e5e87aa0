package com.dream.sports.feature.di

import app.BaseFeatureFlagService
import app.FeatureFlagModuleConfig
import com.dream.sports.pluggermodule.base.CoreClient
import fonts.DebugBuildConfig
import fonts.FeatureFlagConfig
import o.FeatureFlagManager
import o.FeatureFlagRepository

/** The feature-flag plugin's module: its repository over the core client, the manager and the service over them. */
class FeatureFlagModule(private val coreClient: CoreClient, private val config: FeatureFlagModuleConfig) {
    fun provideFeatureFlagService(): BaseFeatureFlagService {
        val repository = FeatureFlagRepository(coreClient, config)
        return BaseFeatureFlagService(repository, FeatureFlagManager(repository), config)
    }

    fun provideFeatureFlagConfig(debugBuildConfig: DebugBuildConfig): FeatureFlagConfig = FeatureFlagConfig(config, debugBuildConfig)
}
