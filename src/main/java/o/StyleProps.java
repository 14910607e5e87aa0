/*
 * Copies a style JSON object into nullable fields, so a renderer can tell unset values from set
 * ones. Only fontFamily and fontUrl default to an empty string, and textStyles defaults to an
 * empty list.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** A layout node's style (colours as #hex, sizes in dp or sp); unset values stay null. */
public class StyleProps {
    public String backgroundColor;
    public String strokeColor;
    public String textColor;
    public Double strokeWidth;
    public Double cornerRadius;
    public Double textSize;
    public Double letterSpacing;
    public List<String> textStyles = new ArrayList<>();
    public String fontFamily;
    public String fontUrl;
    public Integer fontWeight;

    public StyleProps(JSONObject json) {
        backgroundColor = json.optString("backgroundColor", null);
        strokeColor = json.optString("strokeColor", null);
        textColor = json.optString("textColor", null);
        strokeWidth = number(json, "strokeWidth");
        cornerRadius = number(json, "cornerRadius");
        textSize = number(json, "textSize");
        letterSpacing = number(json, "letterSpacing");
        JSONArray styles = json.optJSONArray("textStyles");
        for (int i = 0; styles != null && i < styles.length(); i++) {
            textStyles.add(styles.optString(i));
        }
        fontFamily = json.optString("fontFamily", "");
        fontUrl = json.optString("fontUrl", "");
        // A key that is present but not numeric gives 0 rather than null.
        fontWeight = json.has("fontWeight") ? json.optInt("fontWeight") : null;
    }

    private static Double number(JSONObject json, String key) {
        // A present key becomes a Double, and a non-numeric value becomes NaN rather than null.
        // For example, {"textSize": 14} gives 14.0, while a missing strokeWidth stays null.
        return json.has(key) ? json.optDouble(key) : null;
    }
}
