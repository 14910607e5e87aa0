/*
 * Preference property that keeps SharedPreferencesProperty's store binding but overrides clear and
 * setValue to call the inherited clearPersistedValue and persistValue helpers directly.
 */
package com.instabug.apm.configuration;

import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

public class ClearableSharedPreferencesProperty extends SharedPreferencesProperty {

    public ClearableSharedPreferencesProperty(SharedPreferences sharedPreferences, String key, Object defaultValue) {
        super(sharedPreferences, key, defaultValue);
    }

    @Override
    public void clear() {
        clearPersistedValue();
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        persistValue(value);
    }
}
