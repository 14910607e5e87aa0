package com.instabug.bganr

import com.instabug.anr.configuration.AnrConfiguration
import com.instabug.commons.preferences.toEntry
import com.instabug.crash.configurations.CrashConfigurations
import com.instabug.library.Instabug

/**
 * Checks if ANR capturing is available based on configuration
 */
internal class BgAnrEnablementChecker(
    private val crashesConfigurationsProvider: CrashConfigurations,
    private val anrConfigurationsProvider: AnrConfiguration,
) : AnrStateContract {

    /**
     * Availability is read from and written through this entry. setAvailable changes what
     * isAvailable returns.
     */
    private val availabilityEntry = BgAnrAvailability.getAvailability().toEntry()

    private var isAvailableValue by availabilityEntry

    override fun setAvailable(isAvailable: Boolean) {
        isAvailableValue = isAvailable
    }

    override fun isAvailable(): Boolean = isAvailableValue

    /**
     * This reads the ANR configuration directly. It does not check the SDK, crash reporting or
     * availability switches that isEnabled requires.
     */
    override fun isAnrCaptureEnabled(): Boolean = anrConfigurationsProvider.isAnrCaptureEnabled()

    override fun isEnabled(): Boolean {
        // Enabled only if the SDK, crash reporting and ANR reporting are enabled and the feature is available
        return Instabug.isEnabled() && // Global SDK switch
                crashesConfigurationsProvider.isCrashReportingEnabled() && // Crashes feature switch
                anrConfigurationsProvider.isAnrEnabled() && // ANR feature switch
                isAvailable()
    }
}
