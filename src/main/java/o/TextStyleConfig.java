/*
 * Reads a text style from JSON into public fields preset to empty or zero values, and records in
 * isValid whether all required fields were read. Values are read in order, so a failure partway
 * keeps the fields read so far but leaves isValid false.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TextStyleConfig {
    public Boolean isValid ;
    public String bgColor;
    public Integer borderSize;
    public String borderColor;
    public Integer borderRadius;
    public Integer fontSize;
    public String fontColor;
    public Float fontSpacing;
    public Integer fontWeight;
    public List<String> textDecoration;
    public String fontFamily;
    public String fontUrl;

    public TextStyleConfig(JSONObject jsonObject) {
        this.isValid = false;
        this.bgColor = "";
        this.borderSize = 0;
        this.borderColor = "";
        this.borderRadius = 0;
        this.fontSize = 0;
        this.fontColor = "";
        this.fontSpacing = 0.0f;
        this.fontWeight = 0;
        this.textDecoration = new ArrayList<>();
        this.fontFamily = "";
        this.fontUrl = "";

        try {
            this.bgColor = jsonObject.getString("bgColor");
            this.borderSize = jsonObject.getInt("borderSize");
            this.borderColor = jsonObject.getString("borderColor");
            this.borderRadius = jsonObject.getInt("borderRadius");
            this.fontSize = jsonObject.getInt("fontSize");
            this.fontColor = jsonObject.getString("fontColor");
            this.fontSpacing = (float) jsonObject.getDouble("fontSpacing");
            this.fontWeight = jsonObject.getInt("fontWeight");

            // Required field: a missing value marks the style invalid
            jsonObject.getInt("lineHeight");
            JSONArray textDecArray = jsonObject.getJSONArray("textDecoration");
            // A new list replaces the default, so a failure while reading the array leaves only
            // the entries read before it.
            this.textDecoration = new ArrayList<>();
            for (int i = 0; i < textDecArray.length(); i++) {
                this.textDecoration.add(textDecArray.getString(i));
            }

            this.fontFamily = jsonObject.getString("fontFamily");
            // isValid turns true only after fontFamily is read; the optional fontURL comes later,
            // and a failure there still resets isValid to false in the catch.
            this.isValid = true;
            if (jsonObject.has("fontURL")) {
                this.fontUrl = jsonObject.getString("fontURL");
            }
        } catch (JSONException e) {
            this.isValid = false;
            e.printStackTrace();
        }
    }

    /**
     * Produces an invalid style with every field at its empty or zero default.
     */
    public TextStyleConfig() {
        this.isValid = false;
        this.bgColor = "";
        this.borderSize = 0;
        this.borderColor = "";
        this.borderRadius = 0;
        this.fontSize = 0;
        this.fontColor = "";
        this.fontSpacing = 0.0f;
        this.fontWeight = 0;
        this.textDecoration = new ArrayList<>();
        this.fontFamily = "";
        this.fontUrl = "";
    }
}
