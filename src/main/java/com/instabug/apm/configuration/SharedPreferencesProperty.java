/*
 * Binds the key and default value passed up to PreferencesProperty to one SharedPreferences
 * instance, which getPref returns unchanged on every call; both factories in this package create
 * these properties.
 */
package com.instabug.apm.configuration;

import android.content.SharedPreferences;

import com.instabug.library.internal.sharedpreferences.PreferencesProperty;

public class SharedPreferencesProperty extends PreferencesProperty {

    private final SharedPreferences preferences;

    public SharedPreferencesProperty(SharedPreferences sharedPreferences, String key, Object defaultValue) {
        super(key, defaultValue);
        preferences = sharedPreferences;
    }

    //region PreferencesProperty implementation
    @Override
    public SharedPreferences getPref() {
        return preferences;
    }
    //endregion

}
