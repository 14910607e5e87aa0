/*
 * Writes the UI-trace section of a session's JSON payload under the key "uis". map first decides
 * whether the section exists at all. It then fills the section through appendUiTraceCounts, which
 * runs putDcCounts and putWvCounts against the session's span limits. Last, it attaches the traces
 * array built by the injected UiTraceMapper under "uil".
 */
package com.instabug.apm.uitrace;

import com.instabug.apm.cache.model.SessionCacheModel;
import com.instabug.apm.cache.model.SpansLimitModel;
import com.instabug.apm.networking.mapping.sessions.SessionJsonMapper;
import com.instabug.apm.networking.mapping.uitrace.UiTraceMapper;

import java.util.List;

import o.getVisibleVirtualViews;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UiTraceSessionMapper implements SessionJsonMapper {
    private final UiTraceMapper uiTraceMapper;

    public UiTraceSessionMapper(UiTraceMapper mapper) {
        getVisibleVirtualViews.InstrumentAction(mapper, "mapper");
        this.uiTraceMapper = mapper;
    }

    private final void appendUiTraceCounts(JSONObject obj, SessionCacheModel model) throws JSONException {
        this.putDcCounts(obj, model);
        this.putWvCounts(obj, model);
    }

    // Zero counts are left out of the payload.
    private final void putDcCounts(JSONObject obj, SessionCacheModel model) throws JSONException {
        SpansLimitModel spansLimit = model.getLimits();
        if (spansLimit != null) {
            Number remaining = spansLimit.getDcRemainingLimit();
            if (remaining.intValue() == 0) {
                remaining = (Number) null;
            }
            if (remaining != null) {
                obj.put("dcrl", remaining.intValue());
            }
            List traces = model.getUITraces();
            // The skipped count is computed from how many UI traces the session holds; a null
            // trace list counts as 0.
            Number skipped = spansLimit.getDcSkippedCount(traces != null ? traces.size() : 0);
            if (skipped.intValue() == 0) {
                skipped = (Number) null;
            }
            if (skipped != null) {
                obj.put("dcsl", skipped.intValue());
            }
        }
    }

    // Zero counts are left out of the payload.
    private final void putWvCounts(JSONObject obj, SessionCacheModel model) throws JSONException {
        SpansLimitModel spansLimit = model.getLimits();
        if (spansLimit != null) {
            Number remaining = spansLimit.getWvRemainingLimit();
            if (remaining.intValue() == 0) {
                remaining = (Number) null;
            }
            if (remaining != null) {
                obj.put("wv_dcrl", remaining.intValue());
            }
            // Unlike the dc count, the web-view skipped count is given the web-view trace
            // collection itself rather than a size.
            Number skipped = spansLimit.getWvSkippedCount(model.getWebViewTraces());
            if (skipped.intValue() == 0) {
                skipped = (Number) null;
            }
            if (skipped != null) {
                obj.put("wv_dcsl", skipped.intValue());
            }
        }
    }

    @Override
    public void map(SessionCacheModel model, JSONObject sessionJsonObject) throws JSONException {
        getVisibleVirtualViews.InstrumentAction(model, "model");
        getVisibleVirtualViews.InstrumentAction(sessionJsonObject, "sessionJsonObject");
        JSONArray uiTracesArray = null;
        List traces = model.getUITraces();
        if (traces != null) {
            getVisibleVirtualViews.valueOf(traces, "it");
            // An empty list is treated like a null one, so the traces mapper is only called with
            // at least one trace; a null array from it is handled the same as having no traces.
            List nonEmptyTraces = traces.isEmpty() ^ true ? traces : null;
            if (nonEmptyTraces != null) {
                uiTracesArray = this.uiTraceMapper.toJsonArray(nonEmptyTraces);
            }
        }

        SpansLimitModel spansLimit = model.getLimits();
        // Without limits the count is 0, so the section then depends only on there being a mapped
        // traces array.
        int uiTraceCount = spansLimit != null ? spansLimit.getUiTraceCount() : 0;
        JSONObject obj = null;
        // Either condition is enough: a uiTraceCount of 3 with no traces still yields "uis"
        // carrying just the limit counts, while a count of 0 with an empty list adds nothing to
        // the session object.
        if (uiTraceCount > 0 || uiTracesArray != null) {
            obj = new JSONObject();
        }

        if (obj != null) {
            this.appendUiTraceCounts(obj, model);
            if (uiTracesArray != null) {
                obj.put("uil", uiTracesArray);
            }

            sessionJsonObject.put("uis", obj);
        }
    }
}
