package com.miui.referrer.api;

/**
 * Stand-in for the listener of Xiaomi's GetApps install-referrer library (not served), which AppsFlyer's SDK
 * implements: the JVM links that SDK class only with this type present. The library's client is absent, so the SDK
 * finds no Xiaomi referrer and never calls it.
 */
public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
