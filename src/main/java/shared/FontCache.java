package shared;

import android.content.Context;
import android.graphics.Typeface;
import java.util.HashMap;
import java.util.Map;

/** Typefaces loaded once from the app's assets, keyed by asset path; a font that isn't there gives null (the default font). */
public final class FontCache {
    private static final Map<String, Typeface> FONTS = new HashMap<>();

    private FontCache() {
    }

    public static synchronized Typeface getFont(Context context, String name) {
        Typeface typeface = FONTS.get(name);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), name);
            } catch (RuntimeException missing) {
                return null;
            }
            FONTS.put(name, typeface);
        }
        return typeface;
    }
}
