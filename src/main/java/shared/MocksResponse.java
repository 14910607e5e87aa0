package shared;

import java.util.LinkedHashMap;
import java.util.Map;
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

    /** The mocked value under the key (fonts.MockServer's entry). */
    public Object getEntry(String key) {
        return get(key);
    }

    /** The mocked object under the key as an answer of its own; empty when the key holds no object. */
    @SuppressWarnings("unchecked")
    public MocksResponse getStore(String key) {
        MocksResponse store = new MocksResponse();
        Object value = get(key);
        if (value instanceof Map) {
            store.putAll((Map<String, Object>) value);
        }
        return store;
    }
}
