package com.instabug.commons.preferences;

import kotlin.Pair;

import o.getVisibleVirtualViews;

public abstract class PreferenceEntryKt {
    public static final PreferenceEntry toEntry(Pair keyValue) {
        getVisibleVirtualViews.InstrumentAction(keyValue, "keyValue");
        // The pair's first element is cast to String, so a non-String key throws
        // ClassCastException here.
        return new PreferenceEntry((String) keyValue.getFirst(), keyValue.getSecond());
    }
}
