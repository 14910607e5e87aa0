/*
 * Converts pixel insets and view bounds into DIP values for JavaScript. The values go either into
 * a React WritableMap or into a String-to-Float map built by DimensionMaps.build. Each value is
 * divided by the display density, so 48 px at density 3 becomes 16.0.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.PixelUtil;

import java.util.Map;

public class SafeAreaSource$Mapper {
    SafeAreaSource$Mapper() {}

    /**
     * Keys are top, right, bottom and left, stored as doubles because WritableMap holds numbers as
     * double.
     */
    static WritableMap toWritableMap(final ScreenInsets screenInsets) {
        final WritableMap map = Arguments.createMap();
        map.putDouble("top", (double)PixelUtil.toDIPFromPixel(screenInsets.top));
        map.putDouble("right", (double)PixelUtil.toDIPFromPixel(screenInsets.right));
        map.putDouble("bottom", (double)PixelUtil.toDIPFromPixel(screenInsets.bottom));
        map.putDouble("left", (double)PixelUtil.toDIPFromPixel(screenInsets.left));
        return map;
    }
    
    /**
     * Same keys and conversion as the WritableMap form, passed as alternating key and value
     * arguments.
     */
    public static Map<String, Float> toMap(final ScreenInsets screenInsets) {
        final float dipFromPixel = PixelUtil.toDIPFromPixel(screenInsets.top);
        final float dipFromPixel2 = PixelUtil.toDIPFromPixel(screenInsets.right);
        final float dipFromPixel3 = PixelUtil.toDIPFromPixel(screenInsets.bottom);
        final float dipFromPixel4 = PixelUtil.toDIPFromPixel(screenInsets.left);
        return (Map<String, Float>)DimensionMaps.build((String)"top", (float)dipFromPixel, "right", (float)dipFromPixel2, "bottom", (float)dipFromPixel3, "left", (float)dipFromPixel4);
    }
    
    /**
     * Keys are x, y, width and height; position and size are converted alike.
     */
    static WritableMap toWritableMap(final ViewBounds viewBounds) {
        final WritableMap map = Arguments.createMap();
        map.putDouble("x", (double)PixelUtil.toDIPFromPixel(viewBounds.x));
        map.putDouble("y", (double)PixelUtil.toDIPFromPixel(viewBounds.y));
        map.putDouble("width", (double)PixelUtil.toDIPFromPixel(viewBounds.width));
        map.putDouble("height", (double)PixelUtil.toDIPFromPixel(viewBounds.height));
        return map;
    }
    
    /**
     * Float map counterpart of the bounds conversion, with the same four keys.
     */
    public static Map<String, Float> toMap(final ViewBounds viewBounds) {
        final float dipFromPixel = PixelUtil.toDIPFromPixel(viewBounds.x);
        final float dipFromPixel2 = PixelUtil.toDIPFromPixel(viewBounds.y);
        final float dipFromPixel3 = PixelUtil.toDIPFromPixel(viewBounds.width);
        final float dipFromPixel4 = PixelUtil.toDIPFromPixel(viewBounds.height);
        return (Map<String, Float>)DimensionMaps.build((String)"x", (float)dipFromPixel, "y", (float)dipFromPixel2, "width", (float)dipFromPixel3, "height", (float)dipFromPixel4);
    }
}
