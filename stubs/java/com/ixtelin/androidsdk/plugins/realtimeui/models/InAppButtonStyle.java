/*
 * Reads a button style from a JSON object, with null read as an empty object, and builds action,
 * text and border readers from its sub-objects. Missing colors default to black, and text color to
 * white.
 */
package com.ixtelin.androidsdk.plugins.realtimeui.models;

import android.graphics.Color;

import org.json.JSONObject;

/** Stand-in for the campaign SDK's call-to-action button style, read from the campaign's "buttonStyle" JSON. */
public class InAppButtonStyle {
    private final JSONObject json;

    public InAppButtonStyle(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public boolean isEnabled() { return json.optBoolean("enabled"); }
    public int getBackgroundColor() { return Color.parseColor(json.optString("backgroundColor", "#000000")); }
    public InAppButtonAction getAction() { return new InAppButtonAction(json.optJSONObject("action")); }
    public TextConfig getTextConfig() { return new TextConfig(json.optJSONObject("text")); }
    public Border getBorder() { return new Border(json.optJSONObject("border")); }

    public static class TextConfig {
        private final JSONObject json;

        TextConfig(JSONObject json) {
            this.json = json != null ? json : new JSONObject();
        }

        public String getText() { return json.optString("text"); }
        public String getStyle() { return json.optString("style", "normal"); }
        public String getFontFamily() { return json.optString("fontFamily", "sans-serif"); }
        public String getColor() { return json.optString("color", "#FFFFFF"); }
        public float getSize() { return (float) json.optDouble("size", 14); }
    }

    public static class Border {
        private final JSONObject json;

        Border(JSONObject json) {
            this.json = json != null ? json : new JSONObject();
        }

        public float getRadius() { return (float) json.optDouble("radius", 0); }
        public int getWidth() { return json.optInt("width"); }
        public int getColor() { return Color.parseColor(json.optString("color", "#000000")); }
    }
}
