package o;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * One step of a flow (or an embedded widget) as the server sends it: its id and type (FULLPAGEMODAL,
 * WIDGET ...), its layout tree (OverlayNode), the close button and the values its texts fill in
 * (params, the {{user.KEY}} placeholders). No file reads it: the keys are the field names.
 */
public class FlowStep {
    public String stepId;
    public String stepType;
    public OverlayNode layout;
    public Map<String, String> params = new HashMap<>();
    public boolean closeButton;
    public String closeColor;
    public Double closeSize;
    public Double closePadding;
    /** The step came with an id and a layout. */
    public boolean isValid;

    public FlowStep(JSONObject json) {
        stepId = json.optString("stepId", null);
        stepType = json.optString("stepType", "");
        JSONObject layoutJson = json.optJSONObject("layout");
        layout = new OverlayNode(layoutJson == null ? new JSONObject() : layoutJson);
        isValid = stepId != null && layoutJson != null;
        JSONObject paramsJson = json.optJSONObject("params");
        for (Iterator<String> keys = paramsJson == null ? null : paramsJson.keys(); keys != null && keys.hasNext(); ) {
            String key = keys.next();
            params.put(key, paramsJson.optString(key));
        }
        closeButton = json.optBoolean("closeButton");
        closeColor = json.optString("closeColor", null);
        closeSize = json.optDouble("closeSize", 16);
        closePadding = json.optDouble("closePadding", 4);
    }
}
