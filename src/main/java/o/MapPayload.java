package o;

import java.util.Map;

public interface MapPayload {
    /**
     * Builds the key/value payload of an event; UnblockClicked adds an eventName entry.
     */
    Map<String, Object> toMap();
}
