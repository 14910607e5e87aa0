/*
 * Adds the session's compose spans to the outgoing session JSON as a nested object holding limit
 * values and the mapped span list.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.cache.model.SessionCacheModel;
import com.instabug.apm.cache.model.SpansLimitModel;
import com.instabug.apm.networking.mapping.sessions.SessionJsonMapper;
import com.instabug.library.map.Mapper;

import java.util.List;

import runtime.Checks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ComposeSpansSessionJsonMapper implements SessionJsonMapper {
    private final Mapper mapper;

    public ComposeSpansSessionJsonMapper(Mapper mapper) {
        Checks.checkNotNullParameter(mapper, "mapper");
        this.mapper = mapper;
    }

    @Override // com.instabug.apm.networking.mapping.sessions.SessionJsonMapper
    public void mapToJson(SessionCacheModel model, JSONObject sessionJsonObject) throws JSONException {
        Checks.checkNotNullParameter(model, "model");
        Checks.checkNotNullParameter(sessionJsonObject, "sessionJsonObject");
        SpansLimitModel limitModel = model.getComposeSpansLimits();
        // Nothing is written unless a limit model exists with a positive total count.
        if (limitModel != null && limitModel.getTotalCount() > 0) {
            JSONObject composeSpansJson = new JSONObject();
            List spans = model.getComposeSpans();
            // The store limit is computed from the number of spans, using 0 when the list is null.
            // A non-positive result is left out of the JSON.
            Number storeLimit = limitModel.getStoreLimit(spans != null ? spans.size() : 0);
            if (storeLimit.intValue() <= 0) {
                storeLimit = null;
            }
            if (storeLimit != null) {
                composeSpansJson.put("dcsl", storeLimit.intValue());
            }
            Number requestLimit = limitModel.getRequestLimit();
            // The request limit is likewise written only when positive.
            if (requestLimit.intValue() <= 0) {
                requestLimit = null;
            }
            if (requestLimit != null) {
                composeSpansJson.put("dcrl", requestLimit.intValue());
            }
            // The mapper turns the span list into an array; a null array leaves that key out.
            JSONArray spansArray = (JSONArray) this.mapper.map(spans);
            if (spansArray != null) {
                composeSpansJson.put("cl", spansArray);
            }
            // The nested object is attached even when all of its keys were omitted.
            sessionJsonObject.put("cps", composeSpansJson);
        }
    }
}
