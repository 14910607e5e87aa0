package o;

import app.TriggerRule;

import org.json.JSONArray;
import org.json.JSONObject;

/** A flow as the server sends it: its id, the journey it belongs to (if any) and its labels. */
public class FlowTrigger extends TriggerRule {
    public String journeyId;
    public JSONArray steps;

    public FlowTrigger(JSONObject json) {
        super(json);
        this.type = "FLOW";
        this.id = json.optString("flowId", null);
        this.journeyId = json.optString("journeyId", null);
        this.rawJson = json.optJSONObject("labels");
    }
}
