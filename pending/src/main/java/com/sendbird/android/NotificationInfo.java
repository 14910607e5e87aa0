package com.sendbird.android;

import com.sendbird.android.internal.pref.LocalCachePrefs;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.shadow.com.google.gson.JsonObject;

import java.util.Map;

/**
 * Represents channel notification settings globally configured for the application.
 */
public final class NotificationInfo {
    /**
     * Indicates whether the notification is enabled.
     */
    private final boolean isEnabled;
    private final Map<String, String> feedChannels;
    private final String templateListToken;
    private final long settingsUpdatedAt;

    @SuppressWarnings("ConstantConditions")
    public NotificationInfo(JsonObject json) {
        isEnabled = JsonObjectExtensionsKt.getBooleanOrDefault(json, "enabled", false);
        // A missing "feed_channels" object becomes an empty map, so feedChannels is never null and
        // hasFeedChannels can call isEmpty directly.
        feedChannels = JsonObjectExtensionsKt.toStringMap(JsonObjectExtensionsKt.getJsonObjectOrDefault(json, "feed_channels", new JsonObject()));
        // May be null. toJson then leaves the key out.
        templateListToken = JsonObjectExtensionsKt.getStringOrNull(json, "template_list_token");
        // A missing timestamp reads as 0.
        settingsUpdatedAt = JsonObjectExtensionsKt.getLongOrDefault(json, "settings_updated_at", 0L);

        // Once notifications are enabled, changelogs also include chat notifications.
        if (isEnabled) {
            // Building this object writes to shared preferences as a side effect. This constructor
            // only ever sets the flag to true, so a later payload with notifications disabled does
            // not reset it.
            LocalCachePrefs.INSTANCE.putBoolean("KEY_CHANGELOG_INCLUDE_CHAT_NOTIFICATIONS", true);
        }
    }

    /**
     * Whether the notification is enabled
     *
     * @return whether the notification is enabled
     */
    public boolean isEnabled() {
        return isEnabled;
    }

    /**
     * Feed channel mapping
     *
     * @return feed channel mapping
     */
    public Map<String, String> getFeedChannels() {
        return feedChannels;
    }

    /**
     * Returns the notification template list token.
     *
     * @return notification template list token
     */
    public String getTemplateListToken() {
        return templateListToken;
    }

    /**
     * Last time the notification settings were updated
     *
     * @return last time the notification settings were updated
     */
    public long getSettingsUpdatedAt() {
        return settingsUpdatedAt;
    }

    public boolean hasFeedChannels$sendbird_release() {
        return !feedChannels.isEmpty();
    }

    public JsonObject toJson() {
        final JsonObject obj = new JsonObject();
        obj.addProperty("enabled", isEnabled);
        // An empty map is not written. Reading the result back still gives an empty map through
        // the constructor default.
        JsonObjectExtensionsKt.addIfNotEmpty(obj, "feed_channels", feedChannels);
        JsonObjectExtensionsKt.addIfNonNull(obj, "template_list_token", templateListToken);
        // Always written, even when 0.
        obj.addProperty("settings_updated_at", settingsUpdatedAt);
        return obj;
    }

    @Override
    public String toString() {
        return "NotificationInfo(" +
                "isEnabled=" + isEnabled +
                ", feedChannels=" + feedChannels +
                ", templateListToken=" + templateListToken +
                ", settingsUpdatedAt=" + settingsUpdatedAt +
                ')';
    }
}
