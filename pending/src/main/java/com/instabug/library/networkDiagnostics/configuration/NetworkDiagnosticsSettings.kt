/*
 * Backs the network diagnostics enabled flag with a delegate from CoreServiceLocator.corePref,
 * keyed by a fixed string and defaulting to true, so reads and writes go through it.
 */
package com.instabug.library.networkDiagnostics.configuration

import com.instabug.library.internal.servicelocator.CoreServiceLocator

internal class NetworkDiagnosticsSettings : NetworkDiagnosticsConfiguration {
    private val enabledDelegate = CoreServiceLocator.corePref(
        PREF_KEY_ND_CALLBACK,
        true,
    )

    override var networkDiagnosticsEnabled: Boolean by enabledDelegate

    private companion object {
        const val PREF_KEY_ND_CALLBACK = "network_diagnostics_callback"
    }
}
