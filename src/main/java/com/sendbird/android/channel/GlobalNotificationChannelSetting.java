/*
 * Wraps a raw JSON object holding the global notification channel setting without parsing it; the
 * payload is re-serialized to a string on every getJsonPayload or toString call.
 */
package com.sendbird.android.channel;

import com.google.gson.JsonObject;

/**
 * Represents global notification channel setting.
 */
@SuppressWarnings({"ConstantConditions"})
public final class GlobalNotificationChannelSetting {
    private final JsonObject obj;

    public GlobalNotificationChannelSetting(JsonObject obj) {
        this.obj = obj;
    }

    public String getJsonPayload() {
        return obj.toString();
    }

    @Override
    public String toString() {
        return "GlobalNotificationChannelSetting(jsonPayload='" + getJsonPayload() + "')";
    }
}
