package o;

import app.TriggerRule;

import org.json.JSONObject;

/** A study (a survey) the init data names: its id, the events and user filters that trigger it, its labels. */
public class Study extends TriggerRule {
    public Study(JSONObject json) {
        super(json);
        this.type = "STUDY";
        this.id = json.optString("studyId");
    }
}
