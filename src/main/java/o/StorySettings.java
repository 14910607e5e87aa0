package o;

import org.json.JSONObject;

/** An ad's story settings (o.StoryAdData), read as the stories' o.StoryConfig; empty until read. */
public class StorySettings extends StoryConfig {
    public StorySettings() {
        super(new JSONObject());
    }

    public StorySettings(JSONObject json) {
        super(json);
    }
}
