/*
 * Parses a flow trigger from JSON on top of whatever the TriggerRule constructor reads, fixing
 * type to FLOW and taking the id from flowId. triggerEvents, flowType, clientElementId and
 * userFilters are required, and the other keys are optional.
 */
package o;

import app.JsonArrays;
import app.TriggerRule;
import app.UserFilter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElementFlowTrigger extends TriggerRule {

    public String flowType;

    public String clientElementId;

    public String clientFragmentId = "";

    public String journeyId;

    public Boolean shouldSendOnlyTrue = false;

    public JSONArray marginFilter;

    public ElementFlowTrigger(JSONObject json) {
        super(json);
        // Parsing stops at the first missing required key; later fields keep their initial values,
        // and no flag records the failure.
        try {
            type = "FLOW";
            triggerEvents = JsonArrays.toStringList(json.getJSONArray("triggerEvents"));
            id = json.getString("flowId");
            this.flowType = json.getString("flowType");
            this.clientElementId = json.getString("clientElementId");
            if (json.has("clientFragmentId")) {
                this.clientFragmentId = json.getString("clientFragmentId");
            }
            if (json.has("journeyId")) {
                this.journeyId = json.getString("journeyId");
            }
            if (json.has("shouldSendOnlyTrue")) {
                this.shouldSendOnlyTrue = Boolean.valueOf(json.getBoolean("shouldSendOnlyTrue"));
            }
            this.userFilters = UserFilter.fromJsonArray(json.getJSONArray("userFilters"));
            // Read after userFilters, so a missing userFilters array also leaves marginFilter null
            // even when that key is present.
            if (json.has("marginFilter")) {
                this.marginFilter = json.getJSONArray("marginFilter");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
