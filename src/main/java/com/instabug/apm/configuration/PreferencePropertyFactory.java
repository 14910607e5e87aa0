/*
 * Factory creating plain SharedPreferencesProperty instances that all share the SharedPreferences
 * passed in, each with the given key and default; ClearablePreferencePropertyFactory is the
 * counterpart that returns the clearable subclass.
 */
package com.instabug.apm.configuration;

import android.content.SharedPreferences;

import com.instabug.library.internal.sharedpreferences.PreferencesProperty;

public final class PreferencePropertyFactory implements APMPreferencePropertyFactory {
    private final SharedPreferences preferences;

    public PreferencePropertyFactory (SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
    }

    @Override
    public PreferencesProperty create(String key, Object defValue) {
        return new SharedPreferencesProperty(preferences, key, defValue);
    }
}
