/*
 * Declares string key-value access: set, get by key, list entries.
 */
package o;

import java.util.Map;
import java.util.Set;

public interface HeaderStore {
    Set<Map.Entry<String, String>> getHeaders();

    void setHeader(String key, String value);

    String getHeader(String key);

}
