/*
 * Converts SdkEvent lists to and from JSON arrays of objects with "key" and "count" fields.
 * Writing keeps every event, while reading drops entries with an empty key or a count of zero or
 * less.
 */
package com.instabug.library.diagnostics.sdkEvents.mappers;

import com.instabug.library.diagnostics.sdkEvents.models.SdkEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.util.StringUtility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SdkEventJsonMapper {

    public static final JSONArray toJsonArray(List<SdkEvent> events) throws JSONException {
        Intrinsics.checkNotNullParameter(events, "events");

        JSONArray eventsArray = new JSONArray();

        for (SdkEvent event : events) {
            eventsArray.put(toJsonObject(event));
        }

        return eventsArray;
    }

    private static final JSONObject toJsonObject(SdkEvent sdkEvent) throws JSONException {
        JSONObject eventJson = new JSONObject();

        eventJson.put("key", sdkEvent.getKey());
        eventJson.put("count", sdkEvent.getCount());

        return eventJson;
    }

    /**
     * A null array gives an empty list. Reading
     * [{"key":"x","count":2},{"key":"","count":5},{"key":"y"}] yields only x:2, since the second
     * has an empty key and the third's count defaults to 0.
     */
    public static final List<SdkEvent> fromJsonArray(JSONArray eventsJson) {
        try {
            List<SdkEvent> events = new ArrayList<>();

            if (eventsJson != null) {
                int length = eventsJson.length();
                for (int i = 0; i < length; i++) {
                    // getJSONObject throws JSONException if an element is not an object, and the
                    // catch below rethrows it unchecked, so this method declares no exception.
                    JSONObject jsonObject = eventsJson.getJSONObject(i);
                    SdkEvent sdkEvent = fromJsonObject(jsonObject);
                    if (sdkEvent != null) {
                        events.add(sdkEvent);
                    }
                }
            }

            return events;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static final SdkEvent fromJsonObject(JSONObject json) {
        if (json != null) {
            String key = json.optString("key", "");
            Intrinsics.checkNotNullExpressionValue(key, "optString(EVENT_KEY_KEY, \"\")");
            SdkEvent sdkEvent = new SdkEvent(
                    key,
                    json.optInt("count", 0)
            );

            if (!StringUtility.isNullOrEmpty(sdkEvent.getKey()) && sdkEvent.getCount() > 0) {
                return sdkEvent;
            }
        }

        return null;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) throwable;
    }
}
