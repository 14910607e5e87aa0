/*
 * Tags ANR calibration diagnostics as "anr" and reports them only while ANRs are enabled in the
 * configuration.
 */
package com.instabug.anr.diagnostics

import com.instabug.anr.di.AnrServiceLocator
import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent

internal class AnrIncidentType : CalibrationDiagnosticEvent.IncidentType {
    override val diagnosticsName = "anr"
    override val reportingPredicate = { AnrServiceLocator.anrConfigurationProvider.isAnrEnabled() }
}
