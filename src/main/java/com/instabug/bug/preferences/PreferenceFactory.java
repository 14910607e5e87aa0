/*
 * Builds a BugsPrefProperty from a non-null Pair, casting its first element to the String key and
 * passing the second as value.
 */
package com.instabug.bug.preferences;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public abstract class PreferenceFactory {
    public static final BugsPrefProperty createPreference(Pair keyValue) {
        Intrinsics.checkNotNullParameter(keyValue, "keyValue");
        return new BugsPrefProperty((String) keyValue.getFirst(), keyValue.getSecond());
    }
}
