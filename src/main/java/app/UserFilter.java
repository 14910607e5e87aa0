package app;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One token of a rule's user filters, which are written in postfix order: an operator ("OPERATOR",
 * AND or OR) or a condition on one of the user's attributes (its key, EQUALS or NOT_EQUALS, and
 * the value compared), which evaluates to an "Evaluated" token holding "true" or "false".
 */
public class UserFilter {
    public final String type;
    public final String attribute;
    public final String comparator;
    public final String expected;
    public final String value;
    public final String operator;

    public UserFilter(String type, String attribute, String comparator, String expected, String value, String operator) {
        this.type = type;
        this.attribute = attribute;
        this.comparator = comparator;
        this.expected = expected;
        this.value = value;
        this.operator = operator;
    }

    /** The tokens of the array; an element that is not an object is left out. */
    public static List<UserFilter> fromJsonArray(JSONArray array) {
        List<UserFilter> filters = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json != null) {
                filters.add(new UserFilter(json.optString("type"), json.optString("attribute"), json.optString("comparator"),
                        json.optString("value"), null, json.optString("operator")));
            }
        }
        return filters;
    }

    /** This condition evaluated against the user's attributes; an operator stays as it is. */
    public UserFilter evaluate(Map<String, Object> attributes) {
        if (type.equals("OPERATOR")) {
            return this;
        }
        boolean equal = attributes.containsKey(attribute) && String.valueOf(attributes.get(attribute)).equals(expected);
        boolean holds = comparator.equals("EQUALS") ? equal : comparator.equals("NOT_EQUALS") && !equal;
        return new UserFilter("Evaluated", null, null, null, String.valueOf(holds), null);
    }
}
