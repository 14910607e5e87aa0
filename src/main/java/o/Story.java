package o;

import org.json.JSONObject;

/**
 * One story of a story group: its image, the loader shown until the image is there, how long it
 * shows (ms) and the layout laid over it (its first button acts for it). The keys are the field names.
 */
public class Story {
    public String id;
    public String imageUrl;
    public String loaderUrl;
    public long duration = 5000;
    public OverlayNode layout = new OverlayNode(new JSONObject());

    public Story() {
    }

    public Story(JSONObject json) {
        id = json.optString("id", null);
        imageUrl = json.optString("imageUrl", null);
        loaderUrl = json.optString("loaderUrl", null);
        duration = json.optLong("duration", duration);
        layout = new OverlayNode(OverlayNode.object(json, "layout"));
    }
}
