package app;

import org.json.JSONObject;

/**
 * A layout node's styles (app.UIComponentModel's "styles"), valid once read from the layout. Written from its calls:
 * which keys it reads, no file says.
 */
public class LayoutStyles {
    public Boolean valid = false;

    public LayoutStyles() {
    }

    public LayoutStyles(JSONObject json) {
        valid = true;
    }
}
