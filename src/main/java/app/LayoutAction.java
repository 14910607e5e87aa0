package app;

import org.json.JSONObject;

/**
 * A layout node's action (app.UIComponentModel's "onAction"; the default when the layout has none). Written from its calls: which keys it reads,
 * no file says.
 */
public class LayoutAction {
    public LayoutAction() {
    }

    public LayoutAction(JSONObject json) {
    }
}
