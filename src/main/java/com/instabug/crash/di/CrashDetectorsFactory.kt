/*
 * Builds a new read-only list of six plugin delegates in a fixed order. CrashServiceLocator calls
 * this once, lazily, and reuses the list.
 */
package com.instabug.crash.di

import com.instabug.commons.PluginDelegate
import com.instabug.crash.CrashPluginDelegate
import com.instabug.anr.AnrPluginDelegate
import com.instabug.bganr.BackgroundAnrPluginDelegate
import com.instabug.terminations.TerminationsPluginDelegate

internal object CrashDetectorsFactory {

    fun createDetectors(): List<PluginDelegate> = listOf(
        CrashPluginDelegate(),
        AnrPluginDelegate(),
        com.instabug.fatalhangs.FatalHangsPluginDelegate(),
        TerminationsPluginDelegate(),
        BackgroundAnrPluginDelegate(),
        com.instabug.commons.diagnostics.DiagnosticsPluginDelegate()
    )
}
