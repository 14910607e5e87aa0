/*
 * Reads one notification's label, template key, template variables and tags from a JSON object
 * once, in the constructor, and exposes them through getters. Missing label, template key and tags
 * become empty values rather than null.
 */
package com.sendbird.android.channel;

import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.shadow.com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * Represents notification data.
 */
@SuppressWarnings("ConstantConditions")
public final class NotificationData {
    private final String label;
    private final String templateKey;
    private final Map<String, String> templateVariables;
    private final List<String> tags;

    public NotificationData(JsonObject obj) {
        this.label = JsonObjectExtensionsKt.getStringOrDefault(obj, "label", "");
        this.templateKey = JsonObjectExtensionsKt.getStringOrDefault(obj, "template_key", "");
        // A missing template_variables object is replaced with an empty JsonObject before
        // conversion, so the map is built from an empty object instead of from nothing.
        this.templateVariables = JsonObjectExtensionsKt.toStringMap(JsonObjectExtensionsKt.getJsonObjectOrDefault(obj, "template_variables", new JsonObject()));
        List<String> strings = JsonObjectExtensionsKt.getAsStringListOrNull(obj, "tags");
        // A missing tags field yields null here; substituting an empty list lets getTags callers
        // iterate without a null check.
        this.tags = strings == null ? CollectionsKt.emptyList() : strings;
    }

    public String getLabel() {
        return label;
    }

    public String getTemplateKey() {
        return templateKey;
    }

    public Map<String, String> getTemplateVariables() {
        return templateVariables;
    }

    public List<String> getTags() {
        return tags;
    }

    @Override
    public String toString() {
        return "NotificationData(" +
                "label='" + label + '\'' +
                ", templateKey='" + templateKey + '\'' +
                ", templateVariables=" + templateVariables +
                ", tags=" + tags +
                ')';
    }
}
