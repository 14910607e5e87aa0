package o;

import org.json.JSONObject;

/** A step's action as the server sends it: the action (END, REDIRECT, TRACK_EVENT ...), its value and platform. */
public class StepAction {
    public String action;
    public String value;
    public String platform;

    public StepAction(JSONObject json) {
        action = json.optString("action", null);
        value = json.optString("value", null);
        platform = json.optString("platform", "ANDROID");
    }
}
