package o;

import org.json.JSONObject;

/** A flow as the server sends it: its id, the journey it belongs to (if any) and its labels. */
public class FlowTrigger extends TriggerItem {
    public String journeyId;
    public JSONObject rawJson;

    public FlowTrigger(JSONObject json) {
        this.type = "FLOW";
        this.id = json.optString("flowId", null);
        this.journeyId = json.optString("journeyId", null);
        this.rawJson = json.optJSONObject("labels");
    }
}
