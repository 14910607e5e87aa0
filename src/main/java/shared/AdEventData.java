package shared;

import java.util.HashMap;
import java.util.Map;

/** An ad event as the player view sends it: its name and properties. */
public final class AdEventData {
    private final String eventName;
    private final Map<String, Object> properties = new HashMap<>();

    public AdEventData(String eventName) {
        this.eventName = eventName;
    }

    public void put(String key, Object value) {
        properties.put(key, value);
    }

    public String getEventName() {
        return eventName;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
