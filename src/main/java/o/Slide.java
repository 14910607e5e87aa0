/*
 * Builds a slide model from a JSONObject, plus a helper that turns a JSON array into a list of
 * slides. Parse errors are printed rather than thrown. A slide with a missing key therefore keeps
 * the fields set before the failure and the default empty OverlayLayout.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Slide {
    public String backgroundUrl;
    public Integer duration;
    public OverlayLayout overlayLayout = new OverlayLayout();
    public String slideId;

    public Slide(JSONObject json) {
        try {
            this.slideId = json.getString("slideId");
            this.duration = Integer.valueOf(json.getInt("duration"));
            // slideType is read but discarded, yet a missing slideType still aborts parsing and
            // leaves backgroundUrl and overlayLayout at their defaults.
            json.getString("slideType");
            this.backgroundUrl = json.getString("backgroundUrl");
            this.overlayLayout = new OverlayLayout(json.getJSONObject("overlayLayout"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static List<Slide> fromJsonArray(JSONArray jsonArray) {
        List<Slide> arrayList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // An element that is not an object is skipped, but a Slide whose fields only
                // partly parsed is still added.
                arrayList.add(new Slide(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }
}
