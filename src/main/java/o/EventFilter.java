package o;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * The event names that an event's properties stand for: each pending flow entry names an event
 * ("eventName") and the property values it needs ("properties"); it counts when all of them match.
 */
public class EventFilter {
    public static Set<String> filter(List<JSONObject> flows, JSONObject properties) {
        Set<String> names = new HashSet<>();
        for (JSONObject flow : flows) {
            JSONObject wanted = flow.optJSONObject("properties");
            boolean matches = flow.has("eventName");
            for (Iterator<String> keys = wanted == null ? null : wanted.keys(); matches && keys != null && keys.hasNext(); ) {
                String key = keys.next();
                matches = String.valueOf(wanted.opt(key)).equals(String.valueOf(properties.opt(key)));
            }
            if (matches) names.add(flow.optString("eventName"));
        }
        return names;
    }
}
