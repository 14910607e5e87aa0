package o;

import java.util.Map;

/**
 * An event the app tracks: its properties, with its name under "eventName". The event classes of
 * several packages implement it; routing reads the event's key from that name.
 */
public interface AnalyticsEvent {

    Map<String, Object> toMap();

    default String getEventKey() {
        Object eventName = toMap().get("eventName");
        return eventName != null ? eventName.toString() : null;
    }
}
