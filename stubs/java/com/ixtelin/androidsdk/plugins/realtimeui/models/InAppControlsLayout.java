package com.ixtelin.androidsdk.plugins.realtimeui.models;

import org.json.JSONObject;

/** Stand-in for the campaign SDK's control placement: where each control sits ("tl", "tr", "bl", "br", "c", "b"). */
public class InAppControlsLayout {
    private final JSONObject json;

    public InAppControlsLayout(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public boolean isEnabled() { return json.optBoolean("enabled"); }
    public String getAudioPosition() { return json.optString("audio", null); }
    public String getClosePosition() { return json.optString("close", null); }
    public String getPlayPausePosition() { return json.optString("playPause", null); }
    public String getProgressPosition() { return json.optString("progress", "b"); }
    public String getResizePosition() { return json.optString("resize", null); }
}
