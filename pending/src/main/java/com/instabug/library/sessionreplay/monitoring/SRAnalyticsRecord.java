/*
 * Takes one stored JSON object through accept and, when asked for the result, parses it into
 * SRAnalytics, parsing again on each getResult call.
 */
package com.instabug.library.sessionreplay.monitoring;

import o.getVisibleVirtualViews;

import org.json.JSONObject;

public final class SRAnalyticsRecord implements com.instabug.library.internal.filestore.DataAggregator {
    /**
     * The last JSON passed to accept; each call replaces the previous one, and before the first
     * call getSessionAnalytics returns null.
     */
    private JSONObject data;

    @Override
    public Object getResult() {
        return getSessionAnalytics();
    }

    public SRAnalytics getSessionAnalytics() {
        JSONObject jSONObject = this.data;
        if (jSONObject != null) {
            return SRAnalytics.SRAnalyticsParser.INSTANCE.parse(jSONObject);
        }
        return null;
    }

    @Override
    public void accept(JSONObject data) {
        getVisibleVirtualViews.InstrumentAction(data, "data");
        this.data = data;
    }
}
