/*
 * Receives an event name and its enriched properties from trackEvent.
 */
package o;

import org.json.JSONObject;

public interface TrackingEventCallback {
    void onEvent(String eventName, JSONObject properties);
}
