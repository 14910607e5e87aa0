/*
 * Holds size, color, spacing, margin, selection and auto-scroll settings for indicators, each
 * starting at a default. The JSON constructor replaces a default only when its key, spelled like
 * the field, is present.
 */
package app;

import org.json.JSONException;
import org.json.JSONObject;

public class IndicatorConfig {

    // Configurable properties with default values
    public int activeSize = 16;
    public int inactiveSize = 8;
    /**
     * Colors are kept as hex strings, and nothing here parses or checks them.
     */
    public String activeColor = "#000000";
    public String inactiveColor = "#E2E2E2";
    public int indicatorSpacing = 12;
    public int selectedIndex = 0;
    public int indicatorTopMargin = 4;
    public int indicatorBottomMargin = 4;
    public Boolean autoScroll = false;
    public int autoScrollDelay = 2000;
    public Boolean showIndicators = true;

    public IndicatorConfig() {

    }

    /**
     * Passing a null object throws a NullPointerException, which is not caught.
     */
    public IndicatorConfig(JSONObject data) {
        // Keys are read in the order below. The first value of the wrong type throws a
        // JSONException, which is swallowed: keys read before it keep their new values and the
        // rest stay at their defaults, so a bad inactiveSize leaves indicatorSpacing and every
        // later key at its default.
        try {

            if (data.has("activeSize")) {
                this.activeSize = data.getInt("activeSize");
            }

            if (data.has("inactiveSize")) {
                this.inactiveSize = data.getInt("inactiveSize");
            }

            if (data.has("indicatorSpacing")) {
                this.indicatorSpacing = data.getInt("indicatorSpacing");
            }

            if (data.has("activeColor")) {
                this.activeColor = data.getString("activeColor");
            }

            if (data.has("inactiveColor")) {
                this.inactiveColor = data.getString("inactiveColor");
            }

            if (data.has("selectedIndex")) {
                this.selectedIndex = data.getInt("selectedIndex");
            }

            if (data.has("indicatorTopMargin")) {
                this.indicatorTopMargin = data.getInt("indicatorTopMargin");
            }

            if (data.has("indicatorBottomMargin")) {
                this.indicatorBottomMargin = data.getInt("indicatorBottomMargin");
            }

            if (data.has("autoScroll")) {
                this.autoScroll = data.getBoolean("autoScroll");
            }

            if (data.has("autoScrollDelay")) {
                this.autoScrollDelay = data.getInt("autoScrollDelay");
            }

            if (data.has("showIndicators")) {
                this.showIndicators = data.getBoolean("showIndicators");
            }
        } catch (JSONException e) {
        }
    }
}
