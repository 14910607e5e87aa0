package o;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WidgetTrigger extends TriggerItem{
    public String clientElementId;
    public String widgetType = "DEFAULT"; // "STORIES" or "DEFAULT"
    public WidgetStep widgetStep; // Only for "DEFAULT" type
    public StoriesContent content = new StoriesContent(); // Only for "STORIES" type
    /**
     * Default ttl is 24 hours in milliseconds: 1000*60*60*24 = 86,400,000.
     */
    public Long ttl = 1000*60*60*24L;

    public WidgetTrigger(JSONObject jsonObject){
        super(jsonObject);
        try{
            this.type = "WIDGET";
            if(jsonObject.has("widgetId"))
                this.id = jsonObject.getString("widgetId");
            // clientElementId is required. If it is missing, the exception skips every later
            // field, leaving widgetType "DEFAULT", widgetStep null and ttl at its default.
            this.clientElementId = jsonObject.getString("clientElementId");
            if(jsonObject.has("userFilters"))
                this.userFilters = UserFilters.parse(jsonObject.getJSONArray("userFilters"));
            else
                this.userFilters = new ArrayList<>();
            if(jsonObject.has("widgetType"))
                this.widgetType = jsonObject.getString("widgetType");
            if(jsonObject.has("ttl"))
                this.ttl = jsonObject.getLong("ttl");
            // An unknown widgetType leaves widgetStep null and content empty.
            switch(this.widgetType){
                case "DEFAULT":
                    this.widgetStep = new WidgetStep(jsonObject.getJSONObject("widgetStep"));
                    break;
                case "STORIES":
                    this.content = new StoriesContent(jsonObject.getJSONObject("content"));
                    break;
            }
        }catch(JSONException e){
            e.printStackTrace();
        }
    }
}
