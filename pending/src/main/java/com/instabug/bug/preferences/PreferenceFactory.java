package com.instabug.bug.preferences;

import kotlin.Pair;

import o.getVisibleVirtualViews;

public abstract class PreferenceFactory {
    /**
     * The pair's first element must be a String or the cast throws ClassCastException.
     */
    public static final Preference createPreference(Pair keyValue) {
        getVisibleVirtualViews.InstrumentAction(keyValue, "keyValue");
        return new Preference((String) keyValue.getFirst(), keyValue.getSecond());
    }
}
