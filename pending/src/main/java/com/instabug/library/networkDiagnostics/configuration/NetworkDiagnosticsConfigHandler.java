/*
 * Applies a configuration response to network diagnostics. It reads
 * "network_diagnostics_callback", where a missing key counts as false, and stores the value in the
 * configuration provider. When the value is false, it also tells the diagnostics manager that the
 * feature is disabled.
 */
package com.instabug.library.networkDiagnostics.configuration;

import com.instabug.library.internal.servicelocator.CoreServiceLocator;

import org.json.JSONObject;

public final class NetworkDiagnosticsConfigHandler implements ConfigurationResponseHandler {
    @Override
    public void handleResponse(JSONObject response) {
        boolean newIsNetworkEnabledValue = response.optBoolean("network_diagnostics_callback", false);
        CoreServiceLocator.getNetworkDiagnosticsConfigurationProvider().setEnabled(newIsNetworkEnabledValue);
        if (!newIsNetworkEnabledValue) {

            CoreServiceLocator.getNetworkDiagnosticsManager().onFeatureDisabled();
        }
    }
}
