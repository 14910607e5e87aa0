package common;

import java.util.HashMap;
import java.util.Map;

/** The events of the video player. */
public final class PlayerEvents {
    private PlayerEvents() {
    }

    /** One player event: its name and its properties. */
    public static class VideoEvent {
        private final String type;
        private final Map<String, Object> propertyMap;

        public VideoEvent(String type, Map<String, Object> propertyMap) {
            this.type = type;
            this.propertyMap = new HashMap<>(propertyMap);
        }

        public String getType() {
            return type;
        }

        public Map<String, Object> getPropertyMap() {
            return propertyMap;
        }
    }
}
