package com.ixtelin.androidsdk.core;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the unserved in-app campaign SDK's entry point: initialize keeps the application context for
 * {@link SDKController}; app events are kept in memory, in the order they were logged.
 */
public final class IxtelinSDK {
    public static final List<String> loggedEvents = new CopyOnWriteArrayList<>();

    private IxtelinSDK() {
    }

    public static void initialize(String appKey, Context context) {
        SDKController.getInstance().setContext(context.getApplicationContext());
    }

    public static void logAppEvent(String eventName) {
        loggedEvents.add(eventName);
    }
}
