/*
 * Supplies the ANR module's dependencies from one object. The two configuration instances are
 * created on first access and reused after that. The repro and detector accessors forward to
 * CommonsLocator.
 */
package com.instabug.anr.di

import com.instabug.anr.configuration.AnrConfiguration
import com.instabug.anr.configuration.AnrConfiguration2
import com.instabug.anr.configuration.AnrSettings
import com.instabug.anr.early_anr.EarlyAnrHandler
import com.instabug.anr.early_anr.EarlyAnrProcessor
import com.instabug.commons.DefaultExitInfoExtractor
import com.instabug.commons.configurations.ConfigurationsHandler
import com.instabug.commons.di.CommonsLocator

internal object AnrServiceLocator {

    private val commonsConfigurations: ConfigurationsHandler by lazy {
        AnrConfiguration()
    }

    private val anrConfigurations: AnrConfiguration2 by lazy {
        AnrSettings()
    }

    @JvmStatic
    fun getAnrConfigurations(): AnrConfiguration2 = anrConfigurations

    @JvmStatic
    fun getDetectorsListenersRegistry() = CommonsLocator.detectorsListenersRegistry

    @JvmStatic
    fun getReproConfigurationsProvider() = CommonsLocator.configurationsProvider

    @JvmStatic
    fun getReproScreenshotsCacheDir() = CommonsLocator.reproScreenshotsCacheDir

    fun getCommonsConfigurations(): ConfigurationsHandler = commonsConfigurations

    /**
     * Each call builds a new processor with its own exit-info extractor, but every processor
     * shares the single lazily created settings instance.
     */
    fun createEarlyAnrProcessor(): EarlyAnrHandler = EarlyAnrProcessor(AnrServiceLocator.getAnrConfigurations(), DefaultExitInfoExtractor())
}
