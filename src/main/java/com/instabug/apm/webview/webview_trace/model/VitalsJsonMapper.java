/*
 * Serializes a vitals map to JSON text, or returns null. toJson first keeps only the entries whose
 * key is among the supported vital events. It returns null when the map is null or nothing
 * survives the filter. Otherwise it writes only lcp_mus and fid_mus, truncated to whole numbers,
 * and cls, kept as a double. Any of these three that is absent is left out.
 */
package com.instabug.apm.webview.webview_trace.model;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.ArraysKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class VitalsJsonMapper implements com.instabug.library.map.Mapper {
    public static final Companion Companion = new Companion(null);

    public static final com.instabug.library.map.Mapper createMapper() {
        return Companion.createMapper();
    }

    private final void putDouble(JSONObject jSONObject, String str, Map map) {
        try {
            // Values are expected to be Double. A missing key is skipped, while a value of another
            // type fails the cast.
            Number number = (Double) map.get(str);
            if (number != null) {
                jSONObject.put(str, number.doubleValue());
            }
        } catch (JSONException exception) {
            // JSONObject.put rejects NaN and infinite doubles with a checked JSONException. That
            // exception is passed on unchecked, so toJson needs no throws clause.
            throw rethrowUnchecked(exception);
        }
    }

    private final void putLong(JSONObject jSONObject, String str, Map map) {
        try {
            Number number = (Double) map.get(str);
            if (number != null) {
                // The cast truncates toward zero, so 2500.9 is written as 2500.
                jSONObject.put(str, (long) number.doubleValue());
            }
        } catch (JSONException exception) {
            throw rethrowUnchecked(exception);
        }
    }

    public String toJson(Map map) {
        JSONObject jSONObject;
        if (map != null) {
            // Keep only the supported vital keys
            Map filterKeys = new LinkedHashMap();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if (ArraysKt.contains(WebViewVitalKt.getVitalEvents(), entry.getKey())) {
                    filterKeys.put(entry.getKey(), entry.getValue());
                }
            }
            Map map2;
            // An empty filtered map yields null instead of an empty JSON object.
            if (true ^ filterKeys.isEmpty()) {
                map2 = filterKeys;
            } else {
                map2 = null;
            }
            if (map2 != null) {
                jSONObject = new JSONObject();
                putLong(jSONObject, "lcp_mus", map2);
                putDouble(jSONObject, "cls", map2);
                putLong(jSONObject, "fid_mus", map2);
            } else {
                jSONObject = null;
            }
            if (jSONObject != null) {
                return jSONObject.toString();
            }
        }
        return null;
    }

    @Override
    public Object map(Object obj) {
        return toJson((Map) obj);
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The generic cast lets a checked exception escape undeclared. The RuntimeException return
        // type is never produced; it only lets callers write throw.
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Each call builds a new mapper. The mapper holds no state.
         */
        public final com.instabug.library.map.Mapper createMapper() {
            return new VitalsJsonMapper();
        }
    }
}
