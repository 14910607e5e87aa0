package o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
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
    /** Steps shown next to an element of the screen (clientElementId, on screenName's fragment). */
    public static final List<String> ANCHORED_TYPES = List.of("TOOLTIP");
    public String screenName;
    public String clientElementId;
    /** A tooltip's side of its element: TOP (above), else below. */
    public String position;
    /** Milliseconds before the step shows, and after which it closes (0: it stays). */
    public long delay;
    public long dismissAfter;
    public boolean showBackdrop;
    public String backdropColor;
    public Settings settings;
    /** An embedded widget's actions, sent when it shows; their answer's values join params (StepActionsRequest). */
    public List<JSONObject> actions = new ArrayList<>();

    /** What a dismissal with no action of its own does (useDefault). */
    public static class Settings {
        public StepAction defaultAction;

        Settings(JSONObject json) {
            defaultAction = new StepAction(OverlayNode.object(json, "defaultAction"));
        }
    }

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
        screenName = json.optString("screenName", "");
        clientElementId = json.optString("clientElementId", "");
        position = json.optString("position", "BOTTOM");
        delay = json.optLong("delay");
        dismissAfter = json.optLong("dismissAfter");
        showBackdrop = json.optBoolean("showBackdrop");
        backdropColor = json.optString("backdropColor", "#80000000");
        settings = new Settings(OverlayNode.object(json, "settings"));
        JSONArray actionList = json.optJSONArray("actions");
        for (int i = 0; actionList != null && i < actionList.length(); i++) {
            actions.add(actionList.optJSONObject(i));
        }
    }
}
