/*
 * Exposes, through a singleton, two fixed key/default-value pairs: a crash diagnostics
 * availability flag defaulting to true, and an OS exit-info time baseline defaulting to -1.
 */
package com.instabug.commons.diagnostics;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class DiagnosticsFlags {

    public static final DiagnosticsFlags INSTANCE = new DiagnosticsFlags();

    private static final Pair<String, ?> crashDiagnosticsAvailable = TuplesKt.to("is_crash_diagnostics_available", (Object) true);

    private static final Pair<String, ?> osExitInfoTimeBaseline = new Pair<>("os_exit_info_time_baseline", (Object) (-1L));

    private DiagnosticsFlags() {
    }

    public final Pair<String, ?> getCrashDiagnosticsAvailable() {
        return crashDiagnosticsAvailable;
    }

    public final Pair<String, ?> getOsExitInfoTimeBaseline() {
        return osExitInfoTimeBaseline;
    }
}
