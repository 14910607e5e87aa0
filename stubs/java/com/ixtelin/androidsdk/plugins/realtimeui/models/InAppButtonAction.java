package com.ixtelin.androidsdk.plugins.realtimeui.models;

import org.json.JSONObject;

/** Stand-in for the campaign SDK's button action: a deep link ("deepLink": true, "url") or an activity class name. */
public class InAppButtonAction {
    private final JSONObject json;

    public InAppButtonAction(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public boolean isDeepLink() { return json.optBoolean("deepLink"); }
    public String getUrl() { return json.optString("url"); }
    public String getActivityName() { return json.optString("activityName"); }
}
