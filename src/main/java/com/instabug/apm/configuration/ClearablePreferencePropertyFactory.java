/*
 * Factory handing out ClearableSharedPreferencesProperty instances bound to the one
 * SharedPreferences given at construction, so every property it creates uses that same store under
 * its own key and default.
 */
package com.instabug.apm.configuration;

import android.content.SharedPreferences;

import com.instabug.library.internal.sharedpreferences.PreferencesProperty;

public final class ClearablePreferencePropertyFactory implements APMPreferencePropertyFactory {

    private final SharedPreferences preferences;

    public ClearablePreferencePropertyFactory(SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    @Override
    public PreferencesProperty create(String key, Object defValue) {
        return new ClearableSharedPreferencesProperty(preferences, key, defValue);
    }
}
