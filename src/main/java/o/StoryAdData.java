/*
 * Holds story entries and settings read from JSON, plus a flag telling whether any story was read.
 * Both constructors start from empty defaults, which the JSON one replaces only when both keys are
 * present.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StoryAdData {
   public List<StoryItem> stories;
   public StorySettings settings;
   public boolean hasStories;

   public StoryAdData() {
      this.stories = new ArrayList();
      this.settings = new StorySettings();
      this.hasStories = false;
   }

   public StoryAdData(JSONObject json) {
      this.stories = new ArrayList();
      this.settings = new StorySettings();
      this.hasStories = false;

      try {
         // Both keys are required; if either is missing every field keeps its empty default.
         if (json.has("storiesData") && json.has("storySettings")) {
            this.stories = StoryItem.fromJsonArray(json.getJSONArray("storiesData"));
            this.settings = new StorySettings(json.getJSONObject("storySettings"));
            if (this.stories.size() > 0) {
               this.hasStories = true;
            }
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }
}
