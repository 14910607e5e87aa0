package app;

import org.json.JSONObject;

/**
 * A layout node's floater settings (app.UIComponentModel's "floaterSettings"; the default when the layout has none). Written from its calls: which keys it reads,
 * no file says.
 */
public class FloaterSettings {
    public FloaterSettings() {
    }

    public FloaterSettings(JSONObject json) {
    }
}
