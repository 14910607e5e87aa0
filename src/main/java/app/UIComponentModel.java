/*
 * Parses a JSON layout description into a tree of layout nodes carrying geometry, alignment,
 * styles, an action and optional video, carousel, grid and floater settings, recursing into child
 * layouts. The valid flag reports the outcome. It becomes true only at the end of a full parse and
 * stays false if a required key is missing or mistyped, a child is invalid, or the styles are
 * invalid.
 */
package app;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UIComponentModel {
	/**
	 * Stays false after the no-argument constructor; only a completed JSON parse sets it true.
	 */
	public Boolean valid = false;
	public Integer offsetX = 0;
	public Integer offsetY = 0;
	public int[] margin = new int[4];
	public int[] padding = new int[4];
	public Integer width = 0;
	public Integer height = 0;
	public Integer landscapeWidth = 400;
	public String alignX = "";
	public String alignY = "";
	public String layoutDirection = "";
	public String value = "";
	public String layoutType = "";
	public LayoutStyles styles = new LayoutStyles();
	public Integer layoutWeight = 1;
	public List<UIComponentModel> layouts = new ArrayList<>();
	public LayoutAction onAction = new LayoutAction();
	public VideoSettings videoSettings = new VideoSettings();
	public CarouselSettings carouselSettings = new CarouselSettings();
	public GridSettings gridSettings = new GridSettings();
	public FloaterSettings floaterSettings = new FloaterSettings();

	public UIComponentModel() {}

	public UIComponentModel(JSONObject layout) {
		int i;
		try {
			offsetX = layout.getInt("offsetX");
			offsetY = layout.getInt("offsetY");
			JSONArray jsonArray = layout.getJSONArray("margin");
			margin = new int[4];
			for (i = 0; i < jsonArray.length(); i++) {
				margin[i] = jsonArray.getInt(i);
			}
			JSONArray jsonArray2 = layout.getJSONArray("padding");
			padding = new int[4];
			for (i = 0; i < jsonArray2.length(); i++) {
				padding[i] = jsonArray2.getInt(i);
			}
			width = layout.getInt("width");
			height = layout.getInt("height");
			// landscapeWidth is optional and keeps 400 when absent. The other getInt and getString
			// keys are required and throw JSONException when missing.
			if (layout.has("landscapeWidth")) {
				landscapeWidth = layout.getInt("landscapeWidth");
			}
			alignX = layout.getString("alignX");
			alignY = layout.getString("alignY");
			layoutDirection = layout.getString("layoutDirection");
			value = layout.getString("value");
			layoutType = layout.getString("layoutType");
			layoutWeight = layout.getInt("layoutWeight");
			JSONArray childrenJSONArray = layout.getJSONArray("layouts");
			if (layout.has("onAction")) {
				// A malformed onAction is ignored, leaving the default LayoutAction, and does not
				// invalidate the layout.
				try {
					onAction = new LayoutAction(layout.getJSONObject("onAction"));
				} catch (JSONException e) {
				}
			}
			layouts.clear();
			// The first invalid child ends the parse with valid false. Children added so far stay
			// in layouts, and styles and settings keep their defaults.
			for (i = 0; i < childrenJSONArray.length(); i++) {
				UIComponentModel cubeUIComponentModel;
				cubeUIComponentModel = new UIComponentModel(childrenJSONArray.getJSONObject(i));
				if (!cubeUIComponentModel.valid) {
					valid = false;
					return;
				}
				layouts.add(cubeUIComponentModel);
			}
			styles = new LayoutStyles(layout.getJSONObject("styles"));
			if (!styles.valid) {
				valid = false;
				return;
			}
			if (layout.has("videoSettings")) {
				videoSettings = new VideoSettings(layout.getJSONObject("videoSettings"));
			}
			if (layout.has("carouselSettings")) {
				carouselSettings = new CarouselSettings(layout.getJSONObject("carouselSettings"));
			}
			if (layout.has("gridSettings")) {
				gridSettings = new GridSettings(layout.getJSONObject("gridSettings"));
			}
			if (layout.has("floaterSettings")) {
				floaterSettings = new FloaterSettings(layout.getJSONObject("floaterSettings"));
			}
			valid = true;
		} catch (JSONException e1) {
			// Any JSONException marks the node invalid, while fields set before it keep their
			// parsed values.
			valid = false;
			e1.printStackTrace();
		}
	}
}
