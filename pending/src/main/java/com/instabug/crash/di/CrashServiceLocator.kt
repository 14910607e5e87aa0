/*
 * Central lookup for crash module objects. It builds configuration handlers, settings and
 * preference properties on request, and hands out shared instances. Crash configurations and the
 * detector list are created lazily on first use and then reused for the life of the process.
 * Commons services are forwarded to CommonsLocator. Preference-backed properties read the
 * "instabug_crash" shared preferences, which are available only once Instabug has an application
 * context.
 */
package com.instabug.crash.di

import android.content.Context
import android.content.SharedPreferences
import com.instabug.commons.DetectorsListenersRegistry
import com.instabug.commons.PluginDelegate
import com.instabug.commons.configurations.ConfigurationsHandler
import com.instabug.commons.di.CommonsLocator
import com.instabug.crash.configurations.CrashConfigurations
import com.instabug.crash.configurations.CrashConfigurationsHandler
import com.instabug.crash.settings.CrashSettingsPreferences
import com.instabug.library.Instabug
import com.instabug.library.SpansCacheDirectory
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.sharedpreferences.PreferencesProperty
import com.instabug.library.visualusersteps.ReproConfigurationsProvider

internal object CrashServiceLocator {
    /**
     * Returns a new handler on every call, unlike the cached crash configurations below.
     */
    @JvmStatic
    internal fun createDefaultConfigurations(): ConfigurationsHandler {
        return CrashConfigurationsHandler()
    }

    internal fun createCrashSettings(context: Context): CrashSettingsPreferences {
        return CrashSettingsPreferences(context)
    }

    /**
     * The pair's first element must be a String key or the cast throws; the second element is
     * passed on unchanged as the default value.
     */
    internal fun createPreferencesProperty(keyValue: Pair<*, *>): PreferencesProperty {
        val key = keyValue.first as String
        return PreferencesPropertyImpl(key, keyValue.second)
    }

    // Gives the preference properties access to the crash shared preferences
    fun getPreferences() = getInstabugSharedPreferences()

    @JvmStatic
    fun getCrashConfigurations(): CrashConfigurations {
        return crashConfigurations.value
    }

    @JvmStatic
    fun getDetectorsRegistry(): DetectorsListenersRegistry {
        return CommonsLocator.getDetectorsListenersRegistry()
    }

    /**
     * Yields null while Instabug has no application context, so preference reads and writes must
     * cope with missing preferences.
     */
    private fun getInstabugSharedPreferences(): SharedPreferences? {
        return Instabug.getApplicationContext()?.let {
            CoreServiceLocator.getInstabugSharedPreferences(it, "instabug_crash")
        }
    }

    /**
     * The default lazy mode is synchronized, so concurrent first calls still create a single
     * instance.
     */
    private val crashConfigurations: Lazy<CrashConfigurations> = lazy { DefaultCrashConfigurationsFactory.create() }

    @JvmStatic
    internal fun getDetectors(): List<PluginDelegate> = detectors.value

    /**
     * Built once on first access; order and contents come from CrashDetectorsFactory.
     */
    private val detectors: Lazy<List<PluginDelegate>> = lazy { CrashDetectorsFactory.createDetectors() }

    @JvmStatic
    fun getConfigurationsProvider(): ReproConfigurationsProvider {
        return CommonsLocator.getConfigurationsProvider()
    }

    @JvmStatic
    fun getReproScreenshotsCacheDir(): SpansCacheDirectory {
        return CommonsLocator.getReproScreenshotsCacheDir()
    }
}
