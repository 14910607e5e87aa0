package app;

import java.util.Map;

/**
 * Turns a map into text and back (JsonMapConverter does it with JSON).
 */
public interface MapSerializer {
    String serialize(Map<String, Object> data);

    Map<String, Object> deserialize(String data);
}
