/*
 * Keeps a notification template list as an unparsed JSON object; getJsonPayload serializes it on
 * each call and toString embeds that same string.
 */
package com.sendbird.android.channel;

import com.google.gson.JsonObject;

/**
 * Represents notification template list.
 */
@SuppressWarnings({"ConstantConditions"})
public final class NotificationTemplateList {
    private final JsonObject obj;

    public NotificationTemplateList(JsonObject obj) {
        this.obj = obj;
    }

    public String getJsonPayload() {
        return obj.toString();
    }

    @Override
    public String toString() {
        return "NotificationTemplateList(jsonPayload='" + getJsonPayload() + "')";
    }
}
