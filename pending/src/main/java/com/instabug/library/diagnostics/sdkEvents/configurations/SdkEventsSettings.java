/*
 * Reads the SDK events feature settings. The on/off flag comes from the settings manager, and the
 * allow list comes from shared preferences, which may be null.
 */
package com.instabug.library.diagnostics.sdkEvents.configurations;

import android.content.SharedPreferences;

import com.instabug.library.settings.SettingsManager;

import java.util.Set;

import shaded.Checks;

public final class SdkEventsSettings implements SdkEventsConfiguration {

    private final SettingsManager settingsManager;
    private final SharedPreferences sharedPreferences;

    public SdkEventsSettings(
            SettingsManager settingsManager,
            SharedPreferences sharedPreferences
    ) {
        Checks.checkParameterIsNotNull(settingsManager, "settingsManager");
        this.settingsManager = settingsManager;
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public Set<String> getAllowList() {
        SharedPreferences prefs = sharedPreferences;
        // Null both when no preferences were given and when the "allow_list" key is absent.
        return (prefs != null ? prefs.getStringSet("allow_list", null) : null);
    }

    @Override
    public boolean isEnabled() {
        // The feature counts as off unless the settings manager reports it on.
        return settingsManager.isFeatureEnabled("SDK_EVENTS", false);
    }
}
