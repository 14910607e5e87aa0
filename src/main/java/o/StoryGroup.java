package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** A story group, one item of a stories widget's row: its title, round picture and stories. */
public class StoryGroup {
    public String id;
    public String title;
    public String thumbnailUrl;
    public List<Story> stories = new ArrayList<>();

    public StoryGroup(JSONObject json) {
        id = json.optString("id", null);
        title = json.optString("title", "");
        thumbnailUrl = json.optString("thumbnailUrl", null);
        JSONArray list = json.optJSONArray("stories");
        for (int i = 0; list != null && i < list.length(); i++) {
            stories.add(new Story(list.optJSONObject(i)));
        }
    }
}
