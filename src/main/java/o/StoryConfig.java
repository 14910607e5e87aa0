package o;

import org.json.JSONObject;

/**
 * How a stories widget draws its row (item spacing, picture and ring sizes in dp, the rings of seen
 * and unseen groups, THUMBNAIL_TYPE_CIRCLE) and the dialog's title style and close icon.
 */
public class StoryConfig {
    public double itemSpacing;
    public double thumbnailSize;
    public double borderSize;
    public String thumbnailType;
    public String seenBorder;
    public String unseenBorder;
    public StyleProps titleStyle;
    public String closeIconUrl;

    public StoryConfig(JSONObject json) {
        itemSpacing = json.optDouble("itemSpacing", 8);
        thumbnailSize = json.optDouble("thumbnailSize", 64);
        borderSize = json.optDouble("borderSize", 72);
        thumbnailType = json.optString("thumbnailType", "THUMBNAIL_TYPE_CIRCLE");
        seenBorder = json.optString("seenBorder", null);
        unseenBorder = json.optString("unseenBorder", null);
        titleStyle = new StyleProps(OverlayNode.object(json, "titleStyle"));
        closeIconUrl = json.optString("closeIconUrl", null);
    }
}
