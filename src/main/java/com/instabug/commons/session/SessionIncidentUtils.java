/*
 * Builds "cd" session data from session incidents. toSessionDataMap groups incidents by session
 * id. For each group, createSessionData groups them by incident type, replaces each type with a
 * short code, keeps the non-null incident ids, and wraps the result as a JSON object of code to id
 * array. mergeSessions adds an empty "cd" object for sessions that have no linked incidents. Every
 * grouping uses LinkedHashMap, so key order follows first appearance in the input.
 */
package com.instabug.commons.session;

import com.instabug.commons.models.Incident;
import com.instabug.library.model.v3Session.IBGSessionData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SessionIncidentUtils {

    /**
     * The returned codes become JSON keys in toJson. Each listed type has a distinct code, so
     * later type groups never merge. A type missing from the switch reaches the throw.
     */
    private static final String toTypeCode(Incident.Type type) {
        switch (type) {
            case FatalCrash:
                return "f";
            case NonFatalCrash:
                return "nf";
            case FatalHang:
                return "fh";
            case ANR:
                return "anr";
            case BG_ANR:
                return "bg_anr";
            case Termination:
                return "ats";
            case NDKCrash:
                return "ndkc";
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final Map<String, IBGSessionData> toSessionDataMap(List<SessionIncident> incidents) throws JSONException {
        Intrinsics.checkNotNullParameter(incidents, "incidents");
        Map groupBySessionId = groupBySessionId(incidents);
        // mapCapacity sizes the map from the group count so that filling it does not trigger a
        // resize.
        int mapCapacity = MapsKt.mapCapacity(groupBySessionId.size());
        LinkedHashMap result = new LinkedHashMap(mapCapacity);
        Iterator it = groupBySessionId.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            // A JSONException from any single session aborts the whole call, and no partial map is
            // returned.
            result.put(entry.getKey(), createSessionData((List) entry.getValue()));
        }
        return result;
    }

    public static final Map<String, List<SessionIncident>> groupBySessionId(List<SessionIncident> incidents) {
        Intrinsics.checkNotNullParameter(incidents, "incidents");
        // Incidents keep their input order within each session. Example: incidents a(s1), b(s2),
        // c(s1) give {s1=[a, c], s2=[b]}.
        LinkedHashMap result = new LinkedHashMap();
        for (SessionIncident incident : incidents) {
            String key = incident.getSessionId();
            Object obj = result.get(key);
            if (obj == null) {
                obj = (List) new ArrayList();
                result.put(key, obj);
            }
            List list = (List) obj;
            list.add(incident);
        }
        return result;
    }

    // Gives every collected session an empty "cd" entry, then overlays the linked sessions' data.
    public static final Map<String, IBGSessionData> mergeSessions(Map<String, IBGSessionData> linkedSessions, List<String> fullSessions) {
        Intrinsics.checkNotNullParameter(linkedSessions, "linkedSessions");
        Intrinsics.checkNotNullParameter(fullSessions, "fullSessions");
        // This drops from fullSessions every id that already has linked data. Duplicate ids left
        // in fullSessions collapse to a single map key below.
        Iterable sessionIds = CollectionsKt.minus((Iterable) fullSessions, (Iterable) linkedSessions.keySet());
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(sessionIds, 10));
        // The capacity is never below 16, even when no sessions remain.
        Map result = new LinkedHashMap(RangesKt.coerceAtLeast(mapCapacity, 16));
        Iterator it = sessionIds.iterator();
        while (it.hasNext()) {
            result.put(it.next(), new IBGSessionData("cd", new JSONObject()));
        }
        // plus builds a new map in which linkedSessions entries come after the empty ones.
        // Example: linked {a}, full [a, b] gives {b=empty cd, a=a's linked data}.
        return MapsKt.plus(result, linkedSessions);
    }

    public static final IBGSessionData createSessionData(List<SessionIncident> incidents) throws JSONException {
        Intrinsics.checkNotNullParameter(incidents, "incidents");
        // The steps must run in this order: group by type into codes, reduce each group to ids,
        // then serialise. An empty list yields "cd" with an empty JSON object.
        return wrapSessionData(collectIncidentIds(groupByType(incidents)));
    }

    private static final Map<String, List<SessionIncident>> groupByType(List<SessionIncident> list) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // The first pass keys groups by the enum. The second pass renames each key to its code,
        // keeping the same order and lists.
        for (Object obj : list) {
            Incident.Type key = ((SessionIncident) obj).getIncidentType();
            Object list2 = linkedHashMap.get(key);
            if (list2 == null) {
                list2 = new ArrayList();
                linkedHashMap.put(key, list2);
            }
            ((List) list2).add(obj);
        }
        LinkedHashMap destination = new LinkedHashMap(MapsKt.mapCapacity(linkedHashMap.size()));
        Iterator iterator = linkedHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            destination.put(toTypeCode((Incident.Type) ((Map.Entry) entry).getKey()), ((Map.Entry) entry).getValue());
        }
        return destination;
    }

    private static final Map<String, List<String>> collectIncidentIds(Map<String, List<SessionIncident>> map) {
        LinkedHashMap result = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
        for (Map.Entry<String, List<SessionIncident>> entry : map.entrySet()) {
            String key = entry.getKey();
            Iterable iterable = entry.getValue();
            Collection result2 = new ArrayList();
            for (Object incidentId : iterable) {
                String value = ((SessionIncident) incidentId).getIncidentId();
                // Null ids are dropped, so a type whose incidents all lack ids ends up with an
                // empty list.
                if (value != null) {
                    result2.add(value);
                }
            }
            result.put(key, result2);
        }
        return result;
    }

    private static final IBGSessionData wrapSessionData(Map<String, List<String>> map) throws JSONException {
        // The result is always wrapped under the fixed "cd" key, the same key that mergeSessions
        // uses for its empty entries.
        return new IBGSessionData("cd", toJson(map));
    }

    private static final JSONObject toJson(Map<String, List<String>> map) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object value = entry.getValue();
            // Empty id lists are skipped, so that type's code is absent from the JSON instead of
            // mapping to [].
            if (!((List) value).isEmpty()) {
                jSONObject.put((String) entry.getKey(), new JSONArray((List) value));
            }
        }
        return jSONObject;
    }
}
