package app;

import org.json.JSONObject;

/**
 * A layout node's carousel settings (app.UIComponentModel's "carouselSettings"; the default when the layout has none). Written from its calls: which keys it reads,
 * no file says.
 */
public class CarouselSettings {
    public CarouselSettings() {
    }

    public CarouselSettings(JSONObject json) {
    }
}
