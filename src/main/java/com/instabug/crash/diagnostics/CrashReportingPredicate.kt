/*
 * Singleton function object that re-reads the crash configuration provider on every call to tell
 * whether crash reporting is enabled.
 */
package com.instabug.crash.diagnostics

import com.instabug.crash.di.CrashesServiceLocator

internal object CrashReportingPredicate : () -> Boolean {
    fun isCrashEnabled() = CrashesServiceLocator.crashConfigurationProvider.isCrashReportingEnabled()

    override fun invoke(): Boolean = isCrashEnabled()
}
