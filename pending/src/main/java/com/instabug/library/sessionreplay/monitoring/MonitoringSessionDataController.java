/*
 * Serves the session layer's requests for session replay monitoring data. collectSessionsData
 * reads SRAnalytics records for a list of session ids from an AnalyticsStore, maps each one to
 * JSON through dataMapper and returns them keyed by session id. dropSessionData deletes the stored
 * records for the given ids. Both methods select records through a SessionsSelector built from the
 * id list and log that list under the "IBG-SR" tag.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.SessionsSelector;
import com.instabug.library.map.Mapper;
import com.instabug.library.model.v3Session.IBGSessionData;
import com.instabug.library.sessionV3.providers.FeatureSessionDataController;
import com.instabug.library.util.extenstions.LogExt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import kotlin.Pair;

import o.NestedScrollView$Api21Impl;
import o.dispatchViewReleased;
import o.getVisibleVirtualViews;
import o.notifyVerticalEdgeReached;
import o.runAnimatedScroll;

import org.json.JSONObject;

public final class MonitoringSessionDataController implements FeatureSessionDataController {
    private final AnalyticsStore dataStore;
    private final Mapper dataMapper;

    public MonitoringSessionDataController(AnalyticsStore dataStore, Mapper dataMapper) {
        getVisibleVirtualViews.InstrumentAction(dataStore, "dataStore");
        getVisibleVirtualViews.InstrumentAction(dataMapper, "dataMapper");
        this.dataStore = dataStore;
        this.dataMapper = dataMapper;
    }

    @Override // com.instabug.library.sessionV3.providers.FeatureSessionDataController
    public Map collectSessionsData(List sessionsIds) throws InterruptedException, ExecutionException {
        getVisibleVirtualViews.InstrumentAction(sessionsIds, "sessionsIds");
        StringBuilder message = new StringBuilder("[Monitoring] Collecting session data for sessions ");
        message.append(sessionsIds);
        LogExt.log(message.toString(), "IBG-SR");

        // The store receives a new SRAnalyticsRecord, which turns each stored JSON object into
        // SRAnalytics, together with a selector for the requested ids.
        Object result = this.dataStore.retrieve(
                new SRAnalyticsRecord(),
                new SessionsSelector(sessionsIds)
        ).get();
        getVisibleVirtualViews.valueOf(result, "dataStore.retrieve(\n    \u2026sionsIds)\n        ).get()");

        Iterable iterable = (Iterable) result;
        Iterable analyticsList = NestedScrollView$Api21Impl.ah$a(iterable);
        int size = notifyVerticalEdgeReached.InstrumentAction(NestedScrollView$Api21Impl.InstrumentAction(analyticsList, 10));
        size = dispatchViewReleased.values(size, 16);
        // The map keeps the iteration order of analyticsList; if two records share a session id,
        // the later one replaces the earlier one.
        LinkedHashMap linkedHashMap = new LinkedHashMap(size);
        for (Object obj : analyticsList) {
            // The mapper's result is later cast to JSONObject, so the mapper must return a
            // JSONObject for each SRAnalytics.
            Object object = this.dataMapper.map((SRAnalytics) obj);

            String sessionId = ((SRAnalytics) obj).getSessionId();
            // Each session's entry is wrapped under the feature key "sra".
            IBGSessionData iBGSessionData = new IBGSessionData(
                    "sra",
                    (JSONObject) object
            );
            Pair pair = runAnimatedScroll.$values(sessionId, iBGSessionData);
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        return linkedHashMap;
    }

    @Override // com.instabug.library.sessionV3.providers.FeatureSessionDataController
    public void dropSessionData(List sessionsIds) {
        getVisibleVirtualViews.InstrumentAction(sessionsIds, "sessionsIds");
        StringBuilder message = new StringBuilder("[Monitoring] Dropping session data for sessions ");
        message.append(sessionsIds);
        LogExt.log(message.toString(), "IBG-SR");
        // Deletes through a SessionsSelector on the same ids, which is the same kind of selector
        // collectSessionsData reads with.
        this.dataStore.delete(new SessionsSelector(sessionsIds));
    }
}
