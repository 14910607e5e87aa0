/*
 * Builds a layout tree from one JSON object by reading each key with a default, so an absent key
 * yields a set value rather than an error. Nested settings objects (style, click, grid, carousel,
 * floater) are made from an empty JSON object when their key is missing, so those fields are never
 * null. Only videoStyle is left null when absent. The children array is read by constructing
 * further OverlayNode instances, so the tree's depth follows the JSON's nesting, and isReady is
 * set last from whether a type was given.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A node of a step's layout tree: its type (CONTAINER, GRID, TEXT, BUTTON, IMAGE, SHAPEABLEIMAGE,
 * VIDEO, WEBVIEW, CAROUSEL), its value (text, image, video or page), size in dp (-1 fills the parent),
 * margin and padding (top, right, bottom, left), style and children. The keys are the field names.
 */
public class OverlayNode {
    public String type;
    public String value;
    public String gravity;
    public String orientation;
    public Double weight;
    public Double width;
    public Double height;
    public int[] margin;
    public int[] padding;
    public StyleProps styleProps;
    public ClickAction clickAction;
    public GridSettings grid;
    public VideoStyle videoStyle;
    public CarouselStyle carousel;
    public List<OverlayNode> children = new ArrayList<>();
    /** A floating step's side (START docks left, else right) and height (BOTTOM, else top). */
    public String alignX;
    public String alignY;
    public FloaterSettings floaterSettings;
    /** The node has a type, so a view can be made of it. */
    public boolean isReady;

    public OverlayNode(JSONObject json) {
        // The empty default is what turns isReady false when no type is given.
        type = json.optString("type", "");
        // Unlike type, gravity and the align keys, a missing value stays null rather than empty,
        // so readers of value must check for null.
        value = json.optString("value", null);
        gravity = json.optString("gravity", "");
        orientation = json.optString("orientation", "VERTICAL");
        // optDouble gives the 0 fallback both when the key is missing and when its value cannot be
        // read as a number, so 0 here means "not set" as well as zero.
        weight = json.optDouble("weight", 0);
        width = json.optDouble("width", 0);
        height = json.optDouble("height", 0);
        // Both arrays always have exactly four entries, whatever the JSON holds; see sides.
        margin = sides(json.optJSONArray("margin"));
        padding = sides(json.optJSONArray("padding"));
        // object() hands each settings constructor an empty object when the key is missing, so
        // every nested settings field below is built with its own defaults instead of being null.
        styleProps = new StyleProps(object(json, "styleProps"));
        clickAction = new ClickAction(object(json, "clickAction"));
        grid = new GridSettings(object(json, "grid"));
        // Only videoStyle skips that pattern: without a videoStyle object it stays null, so code
        // reading it must test for null first.
        videoStyle = json.optJSONObject("videoStyle") != null ? new VideoStyle(json.optJSONObject("videoStyle")) : null;
        carousel = new CarouselStyle(object(json, "carousel"));
        alignX = json.optString("alignX", "");
        alignY = json.optString("alignY", "");
        floaterSettings = new FloaterSettings(object(json, "floaterSettings"));
        // Set after type has been read, so a node whose JSON has no type, or an empty one, is not
        // ready.
        isReady = !type.isEmpty();
        JSONArray list = json.optJSONArray("children");
        // The null test sits in the loop condition, so a missing children array just leaves the
        // list empty.
        for (int i = 0; list != null && i < list.length(); i++) {
            // Each child is parsed with this same constructor, so grandchildren and deeper levels
            // are read the same way.
            children.add(new OverlayNode(list.optJSONObject(i)));
        }
    }

    /**
     * Gives back the object under key, or a new empty JSONObject when the key is missing or not an
     * object, so callers can read from the result without a null check.
     */
    static JSONObject object(JSONObject json, String key) {
        JSONObject value = json.optJSONObject(key);
        return value == null ? new JSONObject() : value;
    }

    /**
     * Fills a fixed array of four from the JSON array's first four entries, reading 0 for any that
     * are missing or not numbers. For example, [8, 4] gives {8, 4, 0, 0}, a missing array gives
     * all zeros, and entries past the fourth are ignored.
     */
    private static int[] sides(JSONArray array) {
        int[] sides = new int[4];
        for (int i = 0; array != null && i < sides.length; i++) {
            sides[i] = array.optInt(i);
        }
        return sides;
    }

    /** A node's tap: the element id, the action (END, REDIRECT, TRACK_EVENT ...), its value and platform. */
    public static class ClickAction {
        public String deepLink;
        public String payload;
        public String eventType;
        public String extras;

        ClickAction(JSONObject json) {
            // deepLink and payload default to an empty string, while eventType and extras stay
            // null when absent.
            deepLink = json.optString("deepLink", "");
            payload = json.optString("payload", "");
            eventType = json.optString("eventType", null);
            extras = json.optString("extras", null);
        }
    }

    public static class GridSettings {
        public int rows;
        public int columns;
        public float horizontalSpacing;
        public float verticalSpacing;

        GridSettings(JSONObject json) {
            // rows and columns read 0 when absent; the spacings are read as doubles and narrowed
            // to float.
            rows = json.optInt("rows");
            columns = json.optInt("columns");
            horizontalSpacing = (float) json.optDouble("horizontalSpacing", 0);
            verticalSpacing = (float) json.optDouble("verticalSpacing", 0);
        }
    }

    /** A floating step's close image (its tap ends the step) and whether it may be dragged. */
    public static class FloaterSettings {
        public boolean isEnabled;
        public boolean isLocked;
        public String imageUrl;
        public float imageWidth;
        public float imageHeight;

        FloaterSettings(JSONObject json) {
            // Both flags read false when absent.
            isEnabled = json.optBoolean("isEnabled");
            isLocked = json.optBoolean("isLocked");
            imageUrl = json.optString("imageUrl", null);
            // The close image is 16 by 16 unless the JSON gives a size; the size is read as a
            // double and narrowed to float.
            imageWidth = (float) json.optDouble("imageWidth", 16);
            imageHeight = (float) json.optDouble("imageHeight", 16);
        }
    }

    /** A VIDEO node's player: its control images, sizes and play settings. */
    public static class VideoStyle {
        public boolean hidden;
        public String sourceUrl;
        public String posterUrl;
        public String endCardUrl;
        public String fallbackUrl;
        public String expandUrl;
        public String closeUrl;
        public String playImage;
        public String pauseImage;
        public String rewindImage;
        public String forwardImage;
        public int width;
        public int height;
        public int pipSize;
        public int buttonSize;
        public int topOffset;
        public boolean autoStart;
        public boolean isBackground;
        public boolean looping;
        public boolean defaultMute;
        /** The PiP window: its size follows the aspect ratio; a blocking video keeps the step out of PiP. */
        public int aspectWidth;
        public int aspectHeight;
        public boolean blocksPip;
        public int iconSize;
        public int collapseIconSize;
        public int iconMargin;
        public String collapseUrl;

        public VideoStyle(JSONObject json) {
            hidden = json.optBoolean("hidden");
            // The source, poster, end card, fallback and control image URLs stay null when absent,
            // but expandUrl, closeUrl and collapseUrl default to an empty string.
            sourceUrl = json.optString("sourceUrl", null);
            posterUrl = json.optString("posterUrl", null);
            endCardUrl = json.optString("endCardUrl", null);
            fallbackUrl = json.optString("fallbackUrl", null);
            expandUrl = json.optString("expandUrl", "");
            closeUrl = json.optString("closeUrl", "");
            playImage = json.optString("playImage", null);
            pauseImage = json.optString("pauseImage", null);
            rewindImage = json.optString("rewindImage", null);
            forwardImage = json.optString("forwardImage", null);
            // The sizes and offset read 0 when absent, and the four play flags read false.
            width = json.optInt("width");
            height = json.optInt("height");
            pipSize = json.optInt("pipSize");
            buttonSize = json.optInt("buttonSize");
            topOffset = json.optInt("topOffset");
            autoStart = json.optBoolean("autoStart");
            isBackground = json.optBoolean("isBackground");
            looping = json.optBoolean("looping");
            defaultMute = json.optBoolean("defaultMute");
            aspectWidth = json.optInt("aspectWidth");
            aspectHeight = json.optInt("aspectHeight");
            blocksPip = json.optBoolean("blocksPip");
            // These three keep non-zero defaults (24, 24 and 8) when absent, unlike the other int
            // sizes, which fall back to 0.
            iconSize = json.optInt("iconSize", 24);
            collapseIconSize = json.optInt("collapseIconSize", 24);
            iconMargin = json.optInt("iconMargin", 8);
            collapseUrl = json.optString("collapseUrl", "");
        }
    }

    /** A CAROUSEL node's paging: first page, dot indicators and auto-advance (ms). */
    public static class CarouselStyle {
        public int startIndex;
        public boolean showIndicators;
        public int indicatorPaddingTop;
        public int indicatorPaddingBottom;
        public int indicatorSpacing;
        public int activeIndicatorSize;
        public int inactiveIndicatorSize;
        public String activeIndicatorColor;
        public String inactiveIndicatorColor;
        public boolean autoScroll;
        public long autoScrollDelay;

        CarouselStyle(JSONObject json) {
            // The first page is index 0 and indicators are hidden unless the JSON says otherwise.
            startIndex = json.optInt("startIndex");
            showIndicators = json.optBoolean("showIndicators");
            indicatorPaddingTop = json.optInt("indicatorPaddingTop");
            indicatorPaddingBottom = json.optInt("indicatorPaddingBottom");
            indicatorSpacing = json.optInt("indicatorSpacing");
            // The active dot is 8 and the inactive dot 6 when absent; the colours stay null.
            activeIndicatorSize = json.optInt("activeIndicatorSize", 8);
            inactiveIndicatorSize = json.optInt("inactiveIndicatorSize", 6);
            activeIndicatorColor = json.optString("activeIndicatorColor", null);
            inactiveIndicatorColor = json.optString("inactiveIndicatorColor", null);
            autoScroll = json.optBoolean("autoScroll");
            // Read as a long; without the key, autoScrollDelay is 0.
            autoScrollDelay = json.optLong("autoScrollDelay");
        }
    }
}
