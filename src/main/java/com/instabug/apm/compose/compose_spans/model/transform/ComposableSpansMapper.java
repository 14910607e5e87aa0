package com.instabug.apm.compose.compose_spans.model.transform;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.library.map.Mapper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mapper class to map [ComposableSpansCacheModel] to its JSONObject [toJsonObject] and to JSONArray [toJsonArray]
 */
public final class ComposableSpansMapper
        implements Mapper<List<ComposeSpansCacheModel>, JSONArray> {

    /**
     * Safely convert [ComposableSpansCacheModel] to JSONObject.
     *
     * @param spans ComposableSpansCacheModel that should be converted to JSONObject
     *              which is it's map representation.
     */
    private JSONObject toJsonObject(ComposeSpansCacheModel spans) throws JSONException {

        // Entries with null or empty spans JSON yield null and are skipped by the caller.
        // Malformed spans JSON throws JSONException instead.
        if (spans.getSpansJsonString() != null && spans.getSpansJsonString().length() != 0) {
            return new JSONObject()
                    .put("n", spans.getName())
                    .put("stgs", new JSONArray(spans.getSpansJsonString()));
        }
        return null;
    }

    /**
     * Convert list of [ComposableSpansCacheModel] to JSONArray. For each element in the list
     * convert it to JSONObject and add it to the final list that will be converted to JSONArray.
     *
     * @param composableSpans A list of ComposableSpansCacheModel that should be converted to JSONArray
     *                        including all of it's elements as JSONObject.
     */
    public JSONArray toJsonArray(List<ComposeSpansCacheModel> composableSpans) {
        // One failing entry discards the whole batch: the result is null, never a partial array.
        try {
            // Null and empty input both give null rather than an empty array, so callers must
            // handle null.
            if (composableSpans == null) {
                return null;
            } else if (composableSpans.isEmpty()) {
                return null;
            } else {
                List<JSONObject> jsonList = new ArrayList<>();
                for (ComposeSpansCacheModel it : composableSpans) {
                    JSONObject map = toJsonObject(it);
                    if (map != null) {
                        jsonList.add(map);
                    }
                }

                // This can still be an empty array when every entry had no spans.
                return new JSONArray(jsonList);
            }
        } catch (Throwable th) {
            // any failure while converting yields no array
            return null;
        }
    }

    @Override
    public JSONArray map(List<ComposeSpansCacheModel> composableSpanCacheModels) {
        return toJsonArray(composableSpanCacheModels);
    }
}
