package com.ixtelin.androidsdk.core;

/** Stand-in for the campaign SDK's server-sent dynamic values: no server sends any, so every key reads as unset. */
public final class IxtelinDynamicConfig {
    public static final IxtelinDynamicConfig INSTANCE = new IxtelinDynamicConfig();

    public String getDynamicConfigAndReset(String key) {
        return null;
    }
}
