package fonts;

import java.util.HashMap;

/**
 * Logs events that the React Native side reports, with their parameters.
 */
public interface RnEventLogger {
    void logEvent(String event, HashMap<String, Object> params);
}
