package o;

import java.util.Map;

/**
 * The signed-in user as the trackers are told about it: the user's id and profile properties.
 */
public class UserIdentity {
    private final long identity;
    private final Map<String, Object> properties;
    private final String email;

    public UserIdentity(long identity, Map<String, Object> properties) {
        this(identity, properties, null);
    }

    public UserIdentity(long identity, Map<String, Object> properties, String email) {
        this.identity = identity;
        this.properties = properties;
        this.email = email;
    }

    /** The user's e-mail (the Crashlytics tracker, o.CrashlyticsService, keys it as "Email"), or null when not known. */
    public String getEmail() {
        return email;
    }

    public long getIdentity() {
        return identity;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
