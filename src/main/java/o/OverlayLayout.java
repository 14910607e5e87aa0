package o;

import org.json.JSONObject;

/** A story slide's overlay (o.Slide): the layout tree of o.OverlayNode, empty until read from a slide's JSON. */
public class OverlayLayout extends OverlayNode {
    public OverlayLayout() {
        super(new JSONObject());
    }

    public OverlayLayout(JSONObject json) {
        super(json);
    }
}
