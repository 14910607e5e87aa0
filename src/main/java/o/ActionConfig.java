/*
 * Reads an action description of four string fields from JSON, with empty strings for anything not
 * read. Fields are read in order, so if "target" is missing, action and effect keep their parsed
 * values while target and platform stay empty.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionConfig {
    public String action;
    public String effect;
    public String target;
    public String platform;

    public ActionConfig(JSONObject jsonObject) {
        this.action = "";
        this.effect = "";
        this.target = "";
        this.platform = "";

        try {
            this.action = jsonObject.getString("action");
            this.effect = jsonObject.getString("effect");
            this.target = jsonObject.getString("target");
            this.platform = jsonObject.getString("platform");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Produces a configuration with all four fields empty.
     */
    public ActionConfig() {
        this.action = "";
        this.effect = "";
        this.target = "";
        this.platform = "";
    }
}
