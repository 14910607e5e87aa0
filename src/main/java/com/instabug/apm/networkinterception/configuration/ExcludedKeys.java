/*
 * Holds a fixed set of two key names, application_token and uuid, shared by every caller through a
 * static getter.
 */
package com.instabug.apm.networkinterception.configuration;

import java.util.Set;

import kotlin.collections.SetsKt;

public abstract class ExcludedKeys {

    private static final Set excludedKeys = SetsKt.setOf(new String[]{"application_token", "uuid"});

    public static final Set getExcludedKeys() {
        return excludedKeys;
    }
}
