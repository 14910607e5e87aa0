package app;

import org.json.JSONObject;

/**
 * A layout node's grid settings (app.UIComponentModel's "gridSettings"; the default when the layout has none). Written from its calls: which keys it reads,
 * no file says.
 */
public class GridSettings {
    public GridSettings() {
    }

    public GridSettings(JSONObject json) {
    }
}
