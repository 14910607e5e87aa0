/*
 * Lets calibration diagnostics label termination incidents and decide whether to report them.
 */
package com.instabug.terminations.diagnostics

import com.instabug.commons.diagnostics.event.CalibrationDiagnosticEvent

internal class TerminationIncidentType : CalibrationDiagnosticEvent.IncidentType {

    override val diagnosticsName: String = "termination"

    /**
     * The predicate object itself serves as this function value.
     */
    override val reportingPredicate: () -> Boolean = TerminationReportingPredicate
}
