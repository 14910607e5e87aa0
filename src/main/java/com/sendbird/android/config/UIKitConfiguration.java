package com.sendbird.android.config;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * A class for UIKit configuration data
 */
public final class UIKitConfiguration {
    /**
     * Only the serialized text is kept, so later changes to obj do not affect the payload.
     */
    public UIKitConfiguration(JsonObject obj) {
        super();
        Intrinsics.checkNotNullParameter(obj, "obj");

        String str = obj.toString();
        // Guards against toString returning null.
        Intrinsics.checkNotNullExpressionValue(str, "obj.toString()");
        this.jsonPayload = str;
    }

    private final String jsonPayload;
    /**
     * It returns the JSON payload of Sendbird UI Kit content.
     *
     * @return The JSON string of the payload.
     */
    public final String getJsonPayload() {
        return jsonPayload;
    }

    @Override
    public String toString() {
        final StringBuilder entity = new StringBuilder();
        entity.append("UIKitConfiguration(");
        entity.append("jsonPayload='");
        // The whole payload is printed, so this output grows with the JSON size.
        entity.append(jsonPayload);
        entity.append("')");
        return entity.toString();
    }
}
