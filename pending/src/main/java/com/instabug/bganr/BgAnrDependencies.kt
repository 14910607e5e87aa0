/*
 * Serves as the central lookup for the background-ANR module, and most getters hand off to the
 * core, commons, crash or ANR service locators on every call. Three objects are built lazily and
 * then reused: the cache directory that wraps the crashes cache, the enablement checker built from
 * the crash and ANR configuration providers, and the features handler built on that checker.
 * createAnrDependencies puts together a new session migrator on each call from these shared
 * pieces.
 */
package com.instabug.bganr

import android.content.Context
import com.instabug.anr.configuration.AnrConfiguration
import com.instabug.anr.di.AnrServiceLocator
import com.instabug.anr.network.AnrUploader
import com.instabug.commons.CommonsFactory
import com.instabug.commons.DefaultCommonsFactory
import com.instabug.commons.caching.FileCacheDirectory
import com.instabug.commons.caching.SessionCacheDirectory
import com.instabug.commons.configurations.ConfigurationsHandler
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.session.SessionLinker
import com.instabug.commons.snapshot.CaptorsRegistry
import com.instabug.crash.configurations.CrashConfigurations
import com.instabug.crash.di.CrashServiceLocator
import com.instabug.library.Instabug
import com.instabug.library.InstabugNetworkJob
import com.instabug.library.WatchableSpansCacheDirectory
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.logscollection.DataWatcher

/**
 * Provides access to bganr-module dependencies.
 */
internal object BgAnrDependencies {

    /**
     * Kotlin's default lazy is synchronized, so each of these three objects is created once, on
     * first access, and the crashes cache directory is looked up only at that point, not when the
     * object is initialised.
     */
    private val fileCacheDirectoryLazy = lazy { BgAnrCacheDirectory(getCrashesCacheDirectory()) }
    /**
     * Because this calls getAnrState, the features handler and every migrator share the same
     * enablement checker instance.
     */
    private val configurationsLazy = lazy { BgAnrFeaturesHandler(getAnrState()) }
    private val anrStateLazy = lazy { BgAnrEnablementChecker(getCrashesConfigurationsProvider(), getAnrConfigurationsProvider()) }

    /**
     * Returns the ANR configurations provider
     */
    fun getAnrConfigurationsProvider(): AnrConfiguration {
        return AnrServiceLocator.getAnrConfigurations()
    }

    /**
     * Returns the application context
     */
    fun getApplicationContext(): Context? = Instabug.getApplicationContext()

    fun getFileCacheDirectory(): FileCacheDirectory = fileCacheDirectoryLazy.value

    fun getCaptorsRegistry(): CaptorsRegistry = CommonsLocator.getCaptorsRegistry()

    fun getCommonsConfigurations(): ConfigurationsHandler = configurationsLazy.value

    fun getAnrState(): AnrStateContract = anrStateLazy.value

    fun getCrashesConfigurationsProvider(): CrashConfigurations = CrashServiceLocator.getCrashConfigurations()

    fun getCrashesCacheDirectory(): SessionCacheDirectory = CommonsLocator.getCrashesCacheDir()

    fun createCommonsFactory(): CommonsFactory = DefaultCommonsFactory()

    fun getHubDataWatcher(): DataWatcher {
        return CoreServiceLocator.getHubDataWatcher()
    }

    /**
     * Each call returns a new SessionMigrator with a new DefaultCommonsFactory, while the cache
     * directories come from the locators and the ANR state is the shared lazy checker.
     */
    fun createAnrDependencies(): SessionMigrationSource {
        val crashesCache: SessionCacheDirectory = getCrashesCacheDirectory()
        val factory: CommonsFactory = createCommonsFactory()
        val reproScreenshotsCache: WatchableSpansCacheDirectory = getReproScreenshotsCacheDirectory()
        val anrEnablementChecker: AnrStateContract = getAnrState()

        return SessionMigrator(crashesCache, factory, reproScreenshotsCache, anrEnablementChecker)
    }

    fun getReproScreenshotsCacheDirectory(): WatchableSpansCacheDirectory =
        CoreServiceLocator.getReproScreenshotsCacheDir()

    fun getSessionLinker(): SessionLinker = CommonsLocator.getSessionLinker()

    fun getAnrNetworkJob(): InstabugNetworkJob = AnrUploader.getInstance()
}
