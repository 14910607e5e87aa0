package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** One story of an ad's stories (o.StoryAdData), read as an o.Story. */
public class StoryItem extends Story {
    public StoryItem(JSONObject json) {
        super(json);
    }

    /** The array's objects in order; an entry that is not an object is skipped. */
    public static List<StoryItem> fromJsonArray(JSONArray jsonArray) {
        List<StoryItem> items = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject json = jsonArray.optJSONObject(i);
            if (json != null) {
                items.add(new StoryItem(json));
            }
        }
        return items;
    }
}
