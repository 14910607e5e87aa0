/*
 * Holds one filter condition as strings plus an optional time range. It is built either from a
 * JSON object whose keys are all optional or directly from six values, and valueOf turns a JSON
 * array into a list of conditions.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterCondition {
    public String aggregate;
    public String key;
    public String operator;
    public String refEvent;
    public String relation;
    public Long timeRange;
    public String type;
    public String value;

    public static List<FilterCondition> valueOf(JSONArray jsonArray) {
        List<FilterCondition> conditions = new ArrayList<>();
        // An element that is not a JSON object is reported and skipped, so the result can be
        // shorter than the array.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                conditions.add(new FilterCondition(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return conditions;
    }

    public FilterCondition(JSONObject json) {
        // Catching Exception means the first failing key ends parsing, and every key checked after
        // it stays null.
        try {
            if (json.has("type")) {
                this.type = json.getString("type");
            }
            if (json.has("key")) {
                this.key = json.getString("key");
            }
            if (json.has("aggregate")) {
                this.aggregate = json.getString("aggregate");
            }
            if (json.has("relation")) {
                this.relation = json.getString("relation");
            }
            if (json.has("value")) {
                this.value = json.getString("value");
            }
            if (json.has("operator")) {
                this.operator = json.getString("operator");
            }
            // A timerange whose text is "null" counts as absent, leaving timeRange null.
            if (json.has("timerange") && !json.getString("timerange").equals("null")) {
                this.timeRange = Long.valueOf(json.getLong("timerange"));
            }
            // After this check refEvent is either null or a non-empty name other than the text
            // "null".
            if (json.has("refevent") && !json.getString("refevent").equals("null") && !json.getString("refevent").isEmpty()) {
                this.refEvent = json.getString("refevent");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * timeRange and refEvent are not set here and stay null.
     */
    public FilterCondition(String type, String key, String aggregate, String relation, String value, String operator) {
        this.type = type;
        this.key = key;
        this.aggregate = aggregate;
        this.relation = relation;
        this.value = value;
        this.operator = operator;
    }
}
