package com.ixtelin.androidsdk.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.ixtelin.androidsdk.plugins.realtimeui.InAppCampaign;
import com.ixtelin.androidsdk.plugins.realtimeui.UIManager;
import com.ixtelin.androidsdk.plugins.realtimeui.videoinapp.VideoInAppController;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the unserved in-app campaign SDK's entry point: initialize keeps the application context for
 * {@link SDKController}; app events are kept in memory, in the order they were logged. A client event that a held
 * campaign names as its "triggerEvent" shows that video campaign on the resumed activity; the user's identifier and
 * custom info are kept.
 */
public final class IxtelinSDK {
    public static final List<String> loggedEvents = new CopyOnWriteArrayList<>();
    public static final List<String> clientEvents = new CopyOnWriteArrayList<>();
    public static volatile String userIdentifier;
    public static volatile Attributes userCustomInfo;
    private static volatile Activity resumedActivity;
    private static Application watched;

    private IxtelinSDK() {
    }

    public static void initialize(String appKey, Context context) {
        SDKController.getInstance().setContext(context.getApplicationContext());
        synchronized (IxtelinSDK.class) {
            Context app = context.getApplicationContext();
            if (app != watched && app instanceof Application) {
                ((Application) app).registerActivityLifecycleCallbacks(new ResumedActivity());
                watched = (Application) app;
            }
        }
        if (context instanceof Activity) {
            resumedActivity = (Activity) context;
        }
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    public static void setUserCustomInfo(Attributes attributes) {
        userCustomInfo = attributes;
    }

    public static void logClientEvent(String eventName, Attributes attributes) {
        clientEvents.add(eventName);
        Activity activity = resumedActivity;
        for (InAppCampaign campaign : UIManager.getInstance().getCampaigns()) {
            if (activity != null && eventName.equals(campaign.getTriggerEvent())) {
                SDKController.getInstance().dispatchToMainThread(() -> new VideoInAppController().show(activity, campaign), 0);
            }
        }
    }

    private static final class ResumedActivity implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityResumed(Activity activity) { resumedActivity = activity; }
        @Override public void onActivityPaused(Activity activity) { if (resumedActivity == activity) resumedActivity = null; }
        @Override public void onActivityCreated(Activity activity, Bundle state) { }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }

    public static void logAppEvent(String eventName) {
        loggedEvents.add(eventName);
    }
}
