package app;

import org.json.JSONObject;

/**
 * A layout node's video settings (app.UIComponentModel's "videoSettings"; the default when the layout has none). Written from its calls: which keys it reads,
 * no file says.
 */
public class VideoSettings {
    public VideoSettings() {
    }

    public VideoSettings(JSONObject json) {
    }
}
