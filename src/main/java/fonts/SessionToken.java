/*
 * Mutable record of flow, page, fragment and element ids, with a margin filter and an active flag,
 * exported as JSON or as a colon-joined key.
 */
package fonts;

import org.json.JSONArray;
import org.json.JSONObject;

public class SessionToken {
    public String flowId;
    public String clientPageId;
    public String clientFragmentId;
    public String clientElementId;
    /**
     * The constructor does not set this flag, so it stays false until setActiveFlow is called.
     */
    public boolean isActiveFlow = false;
    public JSONArray marginFilter;

    public SessionToken(String flowId, String clientPageId, String clientFragmentId,
                        String clientElementId, JSONArray marginFilter) {
        this.flowId = flowId;
        this.clientPageId = clientPageId;
        this.clientFragmentId = clientFragmentId;
        this.clientElementId = clientElementId;
        this.marginFilter = marginFilter;
    }


    public boolean isActiveFlow() {
        return this.isActiveFlow;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        // JSONObject.put with a null value removes the key, so null fields are left out. A failing
        // put is printed, and the partly filled object is still returned.
        try {
            json.put("flowId", this.flowId);
            json.put("clientPageId", this.clientPageId);
            json.put("clientFragmentId", this.clientFragmentId);
            json.put("clientElementId", this.clientElementId);
            json.put("isActiveFlow", this.isActiveFlow);
            json.put("marginFilter", marginFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public String toKey() {
        // For ids f1, p2, x and e the key is f1:p2:x:e, and a null id appears as the text null.
        // The active flag and marginFilter are not part of the key.
        return this.flowId + ":" + this.clientPageId + ":" + this.clientFragmentId + ":" + this.clientElementId;
    }


    public void setActiveFlow(boolean activeFlow) {
        isActiveFlow = activeFlow;
    }
}
