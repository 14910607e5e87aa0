/*
 * Caches typefaces so each asset path is loaded once; later getFont calls with that path return
 * the same Typeface.
 */
package shared;

import android.content.Context;
import android.graphics.Typeface;
import java.util.HashMap;
import java.util.Map;

/** Typefaces loaded once from the app's assets, keyed by asset path. */
public final class FontCache {
    private static final Map<String, Typeface> FONTS = new HashMap<>();

    private FontCache() {
    }

    /**
     * Synchronized because the plain HashMap is shared by all callers.
     */
    public static synchronized Typeface getFont(Context context, String name) {
        Typeface typeface = FONTS.get(name);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), name);
            FONTS.put(name, typeface);
        }
        return typeface;
    }
}
