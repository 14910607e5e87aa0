/*
 * Builds the "sdk_events" request parameter from cached events. It checks the feature flag through
 * the service locator, reads events from the cache, keeps those with a positive count and converts
 * them to a JSON array. The Boolean paired with the parameter tells the caller that nothing was
 * built.
 */
package com.instabug.library.diagnostics.sdkEvents.mappers;

import com.instabug.library.diagnostics.sdkEvents.cache.SdkEventsCache;
import com.instabug.library.diagnostics.sdkEvents.configurations.SdkEventsConfiguration;
import com.instabug.library.diagnostics.sdkEvents.di.SdkEventsServiceLocator;
import com.instabug.library.diagnostics.sdkEvents.models.SdkEvent;
import com.instabug.library.networkv2.request.RequestParameter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import shaded.Pairs;

import org.json.JSONArray;
import org.json.JSONException;

public final class SdkEventsRequestMapper implements com.instabug.library.diagnostics.mappers.DiagnosticsMapper {

    public SdkEventsRequestMapper() {
    }

    @Override
    public Pair<RequestParameter<JSONArray>, Boolean> getRequestParameter() throws JSONException {
        // Holding a lock on the string literal makes concurrent calls build their requests one at
        // a time.
        synchronized ("sdk_events") {
            JSONArray eventsJson = buildEventsJson();
            Pair<RequestParameter<JSONArray>, Boolean> request = Pairs.create(
                    new RequestParameter<>("sdk_events", eventsJson != null ? eventsJson : new JSONArray()),
                    eventsJson == null
            );
            return request;
        }
    }

    private final JSONArray buildEventsJson() throws JSONException {
        SdkEventsCache cache = getCache();
        // Dropping the cache when the feature is off makes the method return null without reading
        // any events.
        if (!getConfiguration().isEnabled()) {
            cache = null;
        }

        if (cache != null) {
            List<SdkEvent> sdkEvents = cache.getEvents();
            if (sdkEvents != null) {
                if (sdkEvents.isEmpty()) {
                    sdkEvents = null;
                }

                if (sdkEvents != null) {
                    List<SdkEvent> validEvents = new ArrayList<>();
                    for (SdkEvent sdkEvent : sdkEvents) {
                        if (sdkEvent.getCount() > 0) {
                            validEvents.add(sdkEvent);
                        }
                    }

                    // Returns an empty array if every count is zero or below, and the flag is then
                    // still false.
                    return SdkEventJsonMapper.toJsonArray(validEvents);
                }
            }
        }

        return null;
    }

    private final SdkEventsConfiguration getConfiguration() {
        return SdkEventsServiceLocator.INSTANCE.getConfigurations();
    }

    private final SdkEventsCache getCache() {
        return SdkEventsServiceLocator.INSTANCE.getCache();
    }
}
