/*
 * Turns a key/value Pair into a CrashPrefProperty, casting the first element to a String key and
 * passing the second on unchanged as the value.
 */
package com.instabug.commons.preferences;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public abstract class PreferenceEntryKt {
    public static final CrashPrefProperty toEntry(Pair keyValue) {
        Intrinsics.checkNotNullParameter(keyValue, "keyValue");
        return new CrashPrefProperty((String) keyValue.getFirst(), keyValue.getSecond());
    }
}
