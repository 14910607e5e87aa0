/*
 * Builds a widget trigger rule from server JSON, starting from field defaults and overriding them
 * only from keys that are present. widgetType decides which body is parsed: a FlowStep for DEFAULT
 * or stories content for STORIES. A JSONException is printed, and the fields set before it stay as
 * they are.
 */
package o;

import java.util.ArrayList;

import app.TriggerRule;
import app.UserFilter;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetTrigger extends TriggerRule {
    public String clientElementId;
    public String widgetType = "DEFAULT"; // "STORIES" or "DEFAULT"
    public FlowStep widgetStep; // Only for "DEFAULT" type
    public StoriesContent content = new StoriesContent(); // Only for "STORIES" type
    /**
     * The default lifetime is one day in milliseconds: 1000 × 60 × 60 × 24 = 86,400,000.
     */
    public Long ttl = 1000*60*60*24L;
    public Style style = new Style();

    public WidgetTrigger(JSONObject jsonObject){
        super(jsonObject);
        try{
            this.type = "WIDGET";
            if(jsonObject.has("widgetId"))
                this.id = jsonObject.getString("widgetId");
            // clientElementId is read with getString, so if the key is missing it throws and every
            // later field keeps its default.
            this.clientElementId = jsonObject.getString("clientElementId");
            if(jsonObject.has("userFilters"))
                this.userFilters = UserFilter.fromJsonArray(jsonObject.getJSONArray("userFilters"));
            else
                this.userFilters = new ArrayList<>();
            if(jsonObject.has("widgetType"))
                this.widgetType = jsonObject.getString("widgetType");
            if(jsonObject.has("style"))
                this.style = new Style(jsonObject.getJSONObject("style"));
            if(jsonObject.has("ttl"))
                this.ttl = jsonObject.getLong("ttl");
            // Any other widgetType leaves widgetStep null and content at its empty default.
            switch(this.widgetType){
                case "DEFAULT":
                    this.widgetStep = new FlowStep(jsonObject.getJSONObject("widgetStep"));
                    break;
                case "STORIES":
                    this.content = new StoriesContent(jsonObject.getJSONObject("content"));
                    break;
            }
        }catch(JSONException e){
            e.printStackTrace();
        }
    }

    /** The widget's box: whether it shows without a step (stories) and its padding in dp (top, right, bottom, left). */
    public static class Style {
        public boolean enabled;
        public Padding padding = new Padding();

        Style() {
        }

        Style(JSONObject json) {
            enabled = json.optBoolean("enabled");
            // Copies up to four padding entries. optInt gives 0 for a missing or non-numeric
            // entry, so [8, 16] yields 8, 16, 0, 0.
            for (int i = 0; json.optJSONArray("padding") != null && i < padding.amounts.length; i++) {
                padding.amounts[i] = json.optJSONArray("padding").optInt(i);
            }
        }
    }

    public static class Padding {
        public int[] amounts = new int[4];
    }
}
