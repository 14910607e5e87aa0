/*
 * Holds the crash reporting settings: an in-memory switch that lasts only as long as the instance,
 * plus two flags stored through preference properties from CrashServiceLocator. Reporting counts
 * as enabled only when both the in-memory switch and the stored availability flag are true. Each
 * stored read and write passes a property reference from the companion array: index 0 for
 * availability and index 1 for the metadata callback flag.
 */
package com.instabug.crash.configurations

import com.instabug.crash.CrashPreferences
import com.instabug.crash.di.CrashServiceLocator
import kotlin.jvm.internal.MutablePropertyReference1Impl
import o.onPopulateEventForHost

internal class DefaultCrashConfigurations : CrashConfigurations {
    /**
     * Starts true and is never persisted, so every new instance begins enabled whatever the stored
     * flags say.
     */
    private var enabledInMemory: Boolean = true

    private val crashReportingAvailable =
        CrashServiceLocator.createPreferencesProperty(CrashPreferences.CRASH_REPORTING_AVAILABILITY_VALUE)

    private val crashMetaDataCallbackEnabled =
        CrashServiceLocator.createPreferencesProperty(CrashPreferences.CUSTOM_META_DATA_CALLBACK_ENABLED)

    override fun setEnabledInMemory(enabledInMemory: Boolean) {
        this.enabledInMemory = enabledInMemory
    }

    override fun setCrashReportingAvailable(value: Boolean) {
        crashReportingAvailable.setValue(this, delegatedProperties[0], value)
    }

    fun isEnabledInMemory(): Boolean  = enabledInMemory

    override fun setCrashMetaDataCallbackEnabled(enabled: Boolean) {
        crashMetaDataCallbackEnabled.setValue(this, delegatedProperties[1], enabled)
    }

    /**
     * The cast throws ClassCastException if the stored or default value is not a Boolean.
     */
    override fun isCrashReportingAvailable(): Boolean =
        crashReportingAvailable.getValue(this, delegatedProperties[0]) as Boolean

    override fun isCrashReportingEnabled(): Boolean {
        // The non-short-circuit `and` reads the stored availability even when the in-memory switch
        // is off.
        return isEnabledInMemory() and isCrashReportingAvailable()
    }

    override fun isCrashMetaDataCallbackEnabled(): Boolean =
        crashMetaDataCallbackEnabled.getValue(this, delegatedProperties[1]) as Boolean

    companion object {
        // Property references handed to the preference properties on every read and write
        private val delegatedProperties = arrayOf(
            onPopulateEventForHost.InstrumentAction(MutablePropertyReference1Impl(DefaultCrashConfigurations::class.java, "isCrashReportingAvailable", "isCrashReportingAvailable()Z", 0)),
            onPopulateEventForHost.InstrumentAction(MutablePropertyReference1Impl(DefaultCrashConfigurations::class.java, "isCrashMetaDataCallbackEnabled", "isCrashMetaDataCallbackEnabled()Z", 0))
        )
    }
}
