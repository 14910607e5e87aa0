/*
 * Allows termination incidents to be reported only while the terminations configuration reports
 * the feature enabled.
 */
package com.instabug.terminations.diagnostics

import com.instabug.terminations.di.ServiceLocator

internal object TerminationReportingPredicate : () -> Boolean {

    override fun invoke() = ServiceLocator.terminationsConfigurationProvider.isEnabled()
}
