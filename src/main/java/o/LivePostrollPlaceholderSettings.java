/*
 * Holds autoplay, mute, button image, and picture-in-picture size and position settings. They are
 * filled either with fixed defaults or from a JSONObject whose values override those defaults.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class LivePostrollPlaceholderSettings {
    /**
     * enabled, pipPositionX and pipPositionY are set only from defaults and are never read from
     * JSON.
     */
    public Boolean autoplay;
    public String closeButtonUrl;
    public String expandUrl;
    public Boolean enabled;
    public Boolean isBackground;
    public String minimizeUrl;
    public String muteUrl;
    public int pipWidth;
    public int minPipIconSize;
    public int maxPipIconSize;
    public int pipIconMargin;
    public Boolean repeat;
    public Boolean defaultMute;
    public String pauseButtonUrl;
    public int pipPositionX;
    public int pipPositionY;
    public String unmuteUrl;
    public String playButtonUrl;

    public LivePostrollPlaceholderSettings() {
        autoplay = Boolean.TRUE;
        repeat = Boolean.TRUE;
        playButtonUrl = "";
        pauseButtonUrl = "";
        muteUrl = "";
        unmuteUrl = "";
        defaultMute = Boolean.FALSE;
        isBackground = Boolean.FALSE;
        minimizeUrl = "";
        expandUrl = "";
        closeButtonUrl = "";
        pipWidth = 200;
        minPipIconSize = 36;
        maxPipIconSize = 40;
        pipIconMargin = 10;
        enabled = Boolean.TRUE;
        pipPositionX = 0;
        pipPositionY = 0;
    }

    /**
     * The defaults are repeated here, so any key that is not read keeps the same value as with the
     * no-arg constructor.
     */
    public LivePostrollPlaceholderSettings(JSONObject jSONObject) {
        autoplay = Boolean.TRUE;
        repeat = Boolean.TRUE;
        playButtonUrl = "";
        pauseButtonUrl = "";
        muteUrl = "";
        unmuteUrl = "";
        defaultMute = Boolean.FALSE;
        isBackground = Boolean.FALSE;
        minimizeUrl = "";
        expandUrl = "";
        closeButtonUrl = "";
        pipWidth = 200;
        minPipIconSize = 36;
        maxPipIconSize = 40;
        pipIconMargin = 10;
        enabled = Boolean.TRUE;
        pipPositionX = 0;
        pipPositionY = 0;
        try {
            // Keys autoplay through defaultMute are read without a has() check, so a missing or
            // mistyped one throws JSONException. For example, if "repeat" is absent, autoplay
            // keeps its JSON value, and every later field keeps its default, even when its key is
            // present.
            autoplay = jSONObject.getBoolean("autoplay");
            repeat = jSONObject.getBoolean("repeat");
            playButtonUrl = jSONObject.getString("playButtonUrl");
            pauseButtonUrl = jSONObject.getString("pauseButtonUrl");
            muteUrl = jSONObject.getString("muteUrl");
            unmuteUrl = jSONObject.getString("unmuteUrl");
            defaultMute = jSONObject.getBoolean("defaultMute");
            // The remaining keys are optional and are read only when present. A wrongly typed
            // value still throws and ends parsing at that point.
            if (jSONObject.has("isBackground")) {
                isBackground = jSONObject.getBoolean("isBackground");
            }
            if (jSONObject.has("minimizeUrl")) {
                minimizeUrl = jSONObject.getString("minimizeUrl");
            }
            if (jSONObject.has("expandUrl")) {
                expandUrl = jSONObject.getString("expandUrl");
            }
            if (jSONObject.has("closeButtonUrl")) {
                closeButtonUrl = jSONObject.getString("closeButtonUrl");
            }
            if (jSONObject.has("pipWidth")) {
                pipWidth = jSONObject.getInt("pipWidth");
            }
            if (jSONObject.has("minPipIconSize")) {
                minPipIconSize = jSONObject.getInt("minPipIconSize");
            }
            if (jSONObject.has("maxPipIconSize")) {
                maxPipIconSize = jSONObject.getInt("maxPipIconSize");
            }
            if (jSONObject.has("pipIconMargin")) {
                pipIconMargin = jSONObject.getInt("pipIconMargin");
            }
        } catch (JSONException e) {
        }
    }
}
