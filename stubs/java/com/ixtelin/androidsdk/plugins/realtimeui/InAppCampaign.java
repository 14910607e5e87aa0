package com.ixtelin.androidsdk.plugins.realtimeui;

import com.ixtelin.androidsdk.plugins.realtimeui.models.InAppButtonStyle;
import com.ixtelin.androidsdk.plugins.realtimeui.models.InAppControlsLayout;

import org.json.JSONObject;

/**
 * Stand-in for the campaign SDK's video in-app campaign: the settings the player reads, taken from the campaign's
 * JSON under the getter's name (getVideoUrl reads "videoUrl", isPipEnabled reads "pipEnabled", showCloseIcon reads
 * "showCloseIcon"); a missing key gives the default shown.
 */
public class InAppCampaign {
    private final JSONObject json;

    public InAppCampaign(JSONObject json) {
        this.json = json;
    }

    public String getId() { return json.optString("id"); }
    public String getCampaignTag() { return json.optString("campaignTag"); }
    public String getTriggerEvent() { return json.optString("triggerEvent"); }
    public String getVideoUrl() { return json.optString("videoUrl"); }
    public double getVideoSize() { return json.optDouble("videoSize", 0); }
    public int getVideoWidth() { return json.optInt("videoWidth", 16); }
    public int getVideoHeight() { return json.optInt("videoHeight", 9); }
    public String getPipPosition() { return json.optString("pipPosition", "br"); }
    public String getCloseIconColor() { return json.optString("closeIconColor"); }
    public String getAudioIconColor() { return json.optString("audioIconColor"); }
    public String getPlayIconColor() { return json.optString("playIconColor"); }
    public String getMinimiseIconColor() { return json.optString("minimiseIconColor"); }
    public String getThumbnailAsset() { return json.optString("thumbnailAsset"); }
    public String getThumbnailBackgroundColor() { return json.optString("thumbnailBackgroundColor", "#000000"); }
    public String getPlayerBackgroundColor() { return json.optString("playerBackgroundColor"); }
    public String getPlayedColor() { return json.optString("playedColor", "#FFFFFF"); }
    public String getUnplayedColor() { return json.optString("unplayedColor", "#808080"); }
    public String getTimerColor() { return json.optString("timerColor", "#FFFFFF"); }
    public int getStartXOffset() { return json.optInt("startXOffset"); }
    public int getStartYOffset() { return json.optInt("startYOffset"); }
    public int getMarginX() { return json.optInt("marginX"); }
    public int getMarginY() { return json.optInt("marginY"); }
    public long getAnimationDuration() { return json.optLong("animationDuration", 300); }
    public long getPlayerReleaseDelay() { return json.optLong("playerReleaseDelay"); }
    public float getCornerRadius() { return (float) json.optDouble("cornerRadius", 0); }
    public boolean showMinimiseIcon() { return json.optBoolean("showMinimiseIcon", true); }
    public boolean showCloseIcon() { return json.optBoolean("showCloseIcon", true); }
    public boolean showAudioIcon() { return json.optBoolean("showAudioIcon", true); }
    public boolean showPlayPauseIcon() { return json.optBoolean("showPlayPauseIcon", true); }
    public boolean showPipMuteButton() { return json.optBoolean("showPipMuteButton", true); }
    public boolean showPipPlayButton() { return json.optBoolean("showPipPlayButton", true); }
    public boolean isStartPaused() { return json.optBoolean("startPaused"); }
    public boolean isChangeAudioDefault() { return json.optBoolean("changeAudioDefault"); }
    public boolean isMutedByDefault() { return json.optBoolean("mutedByDefault"); }
    public boolean isDragToCloseEnabled() { return json.optBoolean("dragToCloseEnabled", true); }
    public boolean isDownloadAndPlay() { return json.optBoolean("downloadAndPlay"); }
    public boolean isAutoReplay() { return json.optBoolean("autoReplay"); }
    public boolean isFillScreen() { return json.optBoolean("fillScreen"); }
    public boolean isPipEnabled() { return json.optBoolean("pipEnabled", true); }

    public InAppButtonStyle getButtonStyle() {
        return new InAppButtonStyle(json.optJSONObject("buttonStyle"));
    }

    public InAppControlsLayout getFullscreenControlsLayout() {
        return new InAppControlsLayout(json.optJSONObject("fullscreenControlsLayout"));
    }

    public InAppControlsLayout getPipControlsLayout() {
        return new InAppControlsLayout(json.optJSONObject("pipControlsLayout"));
    }
}
