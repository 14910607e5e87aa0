package com.instabug.crash.di

import com.instabug.commons.PluginDelegate
import com.instabug.crash.CrashPluginDelegate
import com.instabug.anr.AnrManager
import com.instabug.bganr.BackgroundAnrPlugin
import com.instabug.terminations.TerminationsPluginDelegate

internal object CrashDetectorsFactory {

    /**
     * Each call creates fresh detectors; the list keeps the order written here for callers that
     * iterate it.
     */
    fun createDetectors(): List<PluginDelegate> = listOf(
        CrashPluginDelegate(),
        AnrManager(),
        com.instabug.fatalhangs.FatalHangsPluginDelegate(),
        TerminationsPluginDelegate(),
        BackgroundAnrPlugin(),
        com.instabug.commons.diagnostics.DiagnosticsPluginDelegate()
    )
}
