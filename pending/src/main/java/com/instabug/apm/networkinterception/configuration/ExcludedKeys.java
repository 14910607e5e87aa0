package com.instabug.apm.networkinterception.configuration;

import java.util.Set;

import o.setTextMetricsParams;

public abstract class ExcludedKeys {

    /**
     * One set shared by every caller, built once when the class loads.
     */
    private static final Set excludedKeys = setTextMetricsParams.Instrument(new String[]{"application_token", "uuid"});

    public static final Set getExcludedKeys() {
        return excludedKeys;
    }
}
