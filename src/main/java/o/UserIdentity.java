package o;

import java.util.Map;

/**
 * The signed-in user as the trackers are told about it: the user's id and profile properties.
 */
public class UserIdentity {
    private final long identity;
    private final Map<String, Object> properties;

    public UserIdentity(long identity, Map<String, Object> properties) {
        this.identity = identity;
        this.properties = properties;
    }

    public long getIdentity() {
        return identity;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
