package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** A stories widget's content: its story groups, in the row's order, and how they are drawn. */
public class StoriesContent {
    public List<StoryGroup> stories = new ArrayList<>();
    public StoryConfig config = new StoryConfig(new JSONObject());

    public StoriesContent() {
    }

    public StoriesContent(JSONObject json) {
        JSONArray list = json.optJSONArray("stories");
        for (int i = 0; list != null && i < list.length(); i++) {
            stories.add(new StoryGroup(list.optJSONObject(i)));
        }
        config = new StoryConfig(OverlayNode.object(json, "config"));
    }
}
