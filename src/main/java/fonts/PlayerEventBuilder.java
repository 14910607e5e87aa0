package fonts;

import java.util.Map;

import common.PlayerEvents;

/** Builds a player event of one name from the data a view sends with it. */
public final class PlayerEventBuilder {
    private final String eventName;

    public PlayerEventBuilder(String eventName) {
        this.eventName = eventName;
    }

    public PlayerEvents.VideoEvent build(Map<String, Object> eventData) {
        return new PlayerEvents.VideoEvent(eventName, eventData);
    }
}
