/*
 * Converts ANR and crash records into CrashMetadata. Each record's stored error-details JSON is
 * parsed for an exception text (ANR) or a name and message pair (crash), the incident type is
 * mapped to a label, and the state's user-attributes JSON is flattened into a string map. A
 * JSONException from parsing is rethrown unchecked through sneakyThrow, so callers get it without
 * a throws clause.
 */
package com.instabug.commons.metadata;

import com.instabug.commons.models.Incident;
import com.instabug.crash.models.CrashMetadata;
import com.instabug.library.model.State;
import com.instabug.library.util.extenstions.JsonExtKt;

import java.util.LinkedHashMap;
import java.util.Map;

import runtime.MapCapacity;
import runtime.NullChecks;
import runtime.TextChecks;

import org.json.JSONException;
import org.json.JSONObject;

public final class DefaultCrashMetadataMapper implements CrashMetadataMapper {

    /**
     * Returns null when the state has no attribute string or toMap yields null. Otherwise it drops
     * null-valued entries and turns each remaining value into text with String.valueOf, keeping
     * insertion order. For example, {"plan":"pro","age":3} becomes plan→"pro", age→"3". Malformed
     * JSON throws JSONException.
     */
    private final Map<String, String> toUserAttributes(State state) throws JSONException {
        String userAttribute = state.getUserAttributes();

        if (userAttribute != null) {
            JSONObject jsonObject = new JSONObject(userAttribute);
            Map<String, Object> originalMap = JsonExtKt.toMap(jsonObject);
            if (originalMap != null) {
                Map filteredMap = new LinkedHashMap();
                for (Map.Entry<String, Object> entry : originalMap.entrySet()) {
                    if ((entry.getValue() != null)) {
                        filteredMap.put(entry.getKey(), entry.getValue());
                    }
                }
                // Sized from the filtered count, since null values are already gone.
                Map<String, String> keyStringValueMapUserAttributes = new LinkedHashMap(MapCapacity.forSize(filteredMap.size()));
                for (Map.Entry<String, Object> entry : ((Map<String, Object>) filteredMap).entrySet()) {
                    keyStringValueMapUserAttributes.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
                return keyStringValueMapUserAttributes;
            }
        }
        return null;
    }

    private final String getException(JSONObject jSONObject) {
        // optString yields an empty string, not null, when the key is absent, so callers get ""
        // for a missing field inside an existing error object.
        return jSONObject.optString("exception");
    }

    private final String getMessage(JSONObject jSONObject) {
        return jSONObject.optString("message");
    }

    private final String getName(JSONObject jSONObject) {
        return jSONObject.optString("name");
    }

    private final JSONObject getError(JSONObject jSONObject) {
        return jSONObject.optJSONObject("error");
    }

    @Override
    public CrashMetadata toAnrMetadata(com.instabug.anr.model.Anr anr) {
        try {
            // Within the try, the parsing below can throw JSONException, which the catch rethrows
            // unchecked.
            NullChecks.checkParameterNotNull(anr, "anr");
            String exception = null;
            String errorJsonString = anr.getErrorDetails();

            if (errorJsonString != null) {
                JSONObject jSONObject = new JSONObject(errorJsonString);
                JSONObject error = getError(jSONObject);
                if (error != null) {
                    exception = getException(error);
                }
            }

            // A missing or blank exception text is cleared here so that the fallback message below
            // replaces it.
            if (exception == null || TextChecks.isBlank((CharSequence) exception)) {
                exception = null;
            }

            if (exception == null) {
                exception = "Application Not Responding for at least 5000 ms.";
            }
            String temporaryServerToken = anr.getTemporaryServerToken();
            // Unlike the crash path, which passes its token through unchecked, the ANR path
            // requires a non-null token.
            NullChecks.checkValueNotNull(temporaryServerToken, "temporaryServerToken");
            Incident.Type type = anr.getType();
            NullChecks.checkValueNotNull(type, "type");
            String typeLabel = toTypeLabel(type);
            State state = anr.getState();
            Map<String, String> userAttributes = null;
            if (state != null) {
                NullChecks.checkValueNotNull(state, "state");
                userAttributes = toUserAttributes(state);
            }
            // ANRs always use the fixed name "ANRError". The exception text goes in the message
            // slot.
            return new CrashMetadata(temporaryServerToken, "ANRError", typeLabel, exception, userAttributes);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public CrashMetadata toCrashMetadata(com.instabug.crash.models.Crash crash) {
        try {
            NullChecks.checkParameterNotNull(crash, "crash");
            String temporaryServerToken = crash.getTemporaryServerToken();
            String errorJsonString = crash.getErrorDetails();
            JSONObject error = null;
            if (errorJsonString != null) {
                JSONObject jSONObject = new JSONObject(errorJsonString);
                error = getError(jSONObject);
            }
            // With no error object, message stays null, while name falls back to "" below.
            String message = error != null ? getMessage(error) : null;
            String name = error != null ? getName(error) : null;
            // This null check only applies when error is null, because getName returns "" for a
            // missing key.
            if (name == null) {
                name = "";
            }
            Incident.Type type = crash.getType();
            NullChecks.checkValueNotNull(type, "type");
            String typeLabel = toTypeLabel(type);
            State state = crash.getState();
            Map<String, String> userAttributes = null;
            if (state != null) {
                NullChecks.checkValueNotNull(state, "state");
                userAttributes = toUserAttributes(state);
            }
            return new CrashMetadata(temporaryServerToken, name, typeLabel, message, userAttributes);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * FatalCrash maps to "Crash" and NonFatalCrash to "Non-Fatal". Every other type uses its enum
     * constant name unchanged.
     */
    private final String toTypeLabel(Incident.Type type) {
        String string = switch (type) {
            case FatalCrash -> "Crash";
            case NonFatalCrash -> "Non-Fatal";
            default -> type.name();
        };
        return string;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked under erasure, so the original exception propagates as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e) so that the
        // compiler treats the branch as ending.
        throw (T) thrown;
    }
}
