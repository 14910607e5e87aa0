package shared;

import java.util.LinkedHashMap;
import java.util.Set;

/**
 * A mock server's answer: the mocked values by key, as the JSON object gives them.
 */
public class MocksResponse extends LinkedHashMap<String, Object> {
    public Set<String> getInitSettings() {
        return keySet();
    }

    public Object getValue(String key) {
        return get(key);
    }
}
