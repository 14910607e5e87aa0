/*
 * Describes the crash incident for calibration diagnostics under the name "crash". Whether it is
 * reported is gated by CrashReportingPredicate, which checks on each call whether crash reporting
 * is enabled.
 */
package com.instabug.crash.diagnostics

import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent

internal class CrashIncidentType : CalibrationDiagnosticEvent.IncidentType {
    private val diagnosticsName = "crash"
    private val reportingPredicate = CrashReportingPredicate

    override fun getDiagnosticsName(): String {
        return diagnosticsName
    }

    override fun getReportingPredicate(): () -> Boolean {
        return reportingPredicate
    }
}
