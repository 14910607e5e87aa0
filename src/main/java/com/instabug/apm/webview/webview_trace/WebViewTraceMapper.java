/*
 * Converts cached web-view trace models into the JSON array sent when syncing, one object per
 * model, and reports any failure as a non-fatal instead of throwing.
 */
package com.instabug.apm.webview.webview_trace;

import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;
import com.instabug.library.diagnostics.IBGDiagnostics;
import com.instabug.library.map.Mapper;

import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewTraceMapper implements Mapper {
    // Returns null for a null or empty list, or when mapping fails.
    public JSONArray toJsonArray(List value) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            JSONArray array;
            if (value != null && !value.isEmpty()) {
                array = new JSONArray();
                for (Object item : value) {
                    WebViewCacheModel model = (WebViewCacheModel) item;
                    // A null item becomes a JSON null entry rather than being skipped.
                    array.put(model != null ? this.toJsonObject(model) : null);
                }
            } else {
                array = null;
            }
            result = array;
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            // Any exception discards the whole array, for example malformed vitals JSON in a
            // single model; the failure is reported and null is returned.
            result = ResultKt.createFailure(e);
        }

        Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (error != null) {
            IBGDiagnostics.reportNonFatal(error, "Error occurred while syncing WebViewTraces");
        }

        return (JSONArray) (!(result instanceof Result.Failure) ? result : null);
    }

    private final JSONObject toJsonObject(WebViewCacheModel model) throws JSONException {
        JSONObject obj = (new JSONObject())
                .put("u", model.getUrl())
                .put("st", model.getStartTimeStampMicro())
                .put("dmus", model.getDurationMicro())
                .put("fsc", model.isFulScreen());
        String vitalsJson = model.getVitalsJsonObject();
        if (vitalsJson != null) {
            // Vitals are added under "vtl" only when the string is non-blank, and they are parsed
            // into a nested object rather than stored as text.
            String nonBlankVitals = StringsKt.isBlank((CharSequence) vitalsJson) ^ true ? vitalsJson : null;
            if (nonBlankVitals != null) {
                obj.put("vtl", new JSONObject(nonBlankVitals));
            }
        }

        return obj;
    }

    @Override
    public Object map(Object value) {
        // The cast runs outside toJsonArray's try block, so a value that is not a list throws to
        // the caller instead of being reported.
        return toJsonArray((List) value);
    }
}
