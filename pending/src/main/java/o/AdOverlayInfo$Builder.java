/*
 * Builds an overlay step description from a JSON object by first giving every field a default and
 * then overwriting it from the JSON. Required keys are read with get calls, so a missing or
 * mistyped one throws JSONException, stops parsing and leaves valid false, while optional keys are
 * guarded by has checks. A nested StepLayout is parsed, and its own valid flag decides whether the
 * rest is read, so callers should check valid before using the other fields. The no-argument
 * constructor gives the same defaults with valid false.
 */
package o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdOverlayInfo$Builder {
    public static final List<String> ALLOWED_TYPES = Arrays.asList(new String[]{"TOOLTIP", "COACHMARK", "BADGE", "SPOTLIGHT", "BANNER"});
    public Integer arrowHeight;
    public Integer arrowWidth;
    public Boolean audioRepeat;
    public String audioUrl;
    public String backdropColor;
    public String clientElementId;
    public String clientFragmentId;
    public String closeButtonColor;
    public Integer closeButtonPadding;
    public Integer closeButtonSize;
    public Integer delay;
    public Integer dismissAfter;
    public Boolean enabled;
    public Map<String, String> extras;
    public StepLayout layout;
    /**
     * Stays null unless the JSON has a marginFilter key and parsing got that far, so readers must
     * handle null.
     */
    public JSONArray marginFilter;
    public String position;
    public Boolean showAnimation;
    public Boolean showBackdrop;
    public Boolean showCloseButton;
    public Integer spotlightPadding;
    public Integer spotlightRadius;
    public String stepId;
    public String stepType;
    public List<String> tags;
    public List<String> triggerEvents;
    public String transitionIn;
    public String transitionOut;
    /**
     * Becomes TRUE only when every required key parsed and the layout reported itself valid.
     */
    public Boolean valid;

    /**
     * Defaults are assigned before the try so that any field not reached, when an exception or the
     * layout check ends parsing, still holds a non-null value (marginFilter excepted).
     */
    public AdOverlayInfo$Builder(JSONObject json) {
        String str = "";
        this.valid = false;
        this.stepId = str;
        this.stepType = str;
        this.triggerEvents = new ArrayList();
        this.clientElementId = str;
        this.clientFragmentId = str;
        Integer zero = Integer.valueOf(0);
        this.delay = zero;
        this.dismissAfter = zero;
        Boolean bool = Boolean.FALSE;
        this.showBackdrop = bool;
        this.backdropColor = "#000000";
        this.showCloseButton = bool;
        this.closeButtonColor = "#000000";
        this.closeButtonSize = zero;
        this.closeButtonPadding = Integer.valueOf(8);
        this.position = "TOP";
        this.transitionIn = str;
        this.transitionOut = str;
        this.arrowWidth = zero;
        this.arrowHeight = zero;
        this.layout = new StepLayout();
        this.showAnimation = bool;
        this.spotlightRadius = Integer.valueOf(3);
        this.spotlightPadding = zero;
        this.audioUrl = str;
        this.audioRepeat = bool;
        this.enabled = Boolean.TRUE;
        this.tags = new ArrayList();
        this.extras = new HashMap();
        // The first required key that is missing or of the wrong type jumps to the catch, leaving
        // earlier fields with their parsed values and later ones with their defaults.
        try {
            this.stepId = json.getString("stepId");
            this.stepType = json.getString("stepType");
            // The list returned for the triggerEvents array replaces the empty default list rather
            // than being added to it.
            this.triggerEvents = VolumeProviderCompat.$values(json.getJSONArray("triggerEvents"));
            this.clientElementId = json.getString("clientElementId");
            if (json.has("clientFragmentId")) {
                this.clientFragmentId = json.getString("clientFragmentId");
            }
            this.delay = Integer.valueOf(json.getInt("delay"));
            this.dismissAfter = Integer.valueOf(json.getInt("dismissAfter"));
            this.showBackdrop = Boolean.valueOf(json.getBoolean("showBackdrop"));
            this.backdropColor = json.getString("backdropColor");
            this.showCloseButton = Boolean.valueOf(json.getBoolean("showCloseButton"));
            this.closeButtonColor = json.getString("closeButtonColor");
            this.closeButtonSize = Integer.valueOf(json.getInt("closeButtonSize"));
            // Without the key, padding keeps its default of 8; likewise spotlightRadius keeps 3
            // and spotlightPadding keeps 0 below.
            if (json.has("closeButtonPadding")) {
                this.closeButtonPadding = Integer.valueOf(json.getInt("closeButtonPadding"));
            }
            this.position = json.getString("position");
            this.transitionIn = json.getString("transitionIn");
            this.transitionOut = json.getString("transitionOut");
            this.arrowHeight = Integer.valueOf(json.getInt("arrowHeight"));
            this.arrowWidth = Integer.valueOf(json.getInt("arrowWidth"));
            this.showAnimation = Boolean.valueOf(json.getBoolean("showAnimation"));
            if (json.has("spotlightRadius")) {
                this.spotlightRadius = Integer.valueOf(json.getInt("spotlightRadius"));
            }
            if (json.has("spotlightPadding")) {
                this.spotlightPadding = Integer.valueOf(json.getInt("spotlightPadding"));
            }
            // getJSONObject throws if layout is missing, which also ends in the catch with valid
            // false.
            StepLayout parsedLayout = new StepLayout(json.getJSONObject("layout"));
            this.layout = parsedLayout;
            // A step with an invalid layout is not usable
            if (!parsedLayout.valid) {
                this.valid = Boolean.FALSE;
                // Returning here skips the marginFilter, audio and ttl keys, so they keep their
                // defaults even when present in the JSON.
                return;
            }
            if (json.has("marginFilter")) {
                this.marginFilter = json.getJSONArray("marginFilter");
            }
            if (json.has("audioUrl")) {
                this.audioUrl = json.getString("audioUrl");
            }
            if (json.has("audioRepeat")) {
                this.audioRepeat = Boolean.valueOf(json.getBoolean("audioRepeat"));
            }
            // ttl is only checked to be numeric, its value is not kept
            if (json.has("ttl")) {
                // A ttl that is not a number throws and clears valid even though every other key
                // parsed.
                json.getLong("ttl");
            }
            this.valid = Boolean.TRUE;
        } catch (JSONException e) {
            // Fields set before the failure are kept; only valid shows that the object is
            // incomplete.
            this.valid = Boolean.FALSE;
            e.printStackTrace();
        }
    }

    /**
     * Same defaults as the JSON constructor with valid false, so any other values have to be
     * assigned through the public fields afterwards.
     */
    public AdOverlayInfo$Builder() {
        String str = "";
        this.valid = false;
        this.stepId = str;
        this.stepType = str;
        this.triggerEvents = new ArrayList();
        this.clientElementId = str;
        this.clientFragmentId = str;
        Integer zero = Integer.valueOf(0);
        this.delay = zero;
        this.dismissAfter = zero;
        Boolean bool = Boolean.FALSE;
        this.showBackdrop = bool;
        this.backdropColor = "#000000";
        this.showCloseButton = bool;
        this.closeButtonColor = "#000000";
        this.closeButtonSize = zero;
        this.closeButtonPadding = Integer.valueOf(8);
        this.position = "TOP";
        this.transitionIn = str;
        this.transitionOut = str;
        this.arrowWidth = zero;
        this.arrowHeight = zero;
        this.layout = new StepLayout();
        this.showAnimation = bool;
        this.spotlightRadius = Integer.valueOf(3);
        this.spotlightPadding = zero;
        this.audioUrl = str;
        this.audioRepeat = bool;
        this.enabled = Boolean.TRUE;
        this.tags = new ArrayList();
        this.extras = new HashMap();
    }
}
