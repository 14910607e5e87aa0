package app;

import android.content.Context;
import android.graphics.Typeface;

import internal.FontLoader.TypefaceCallback;

/** Loads the typeface of an app.FontRequestSpec (app.PromptOptions' texts): the system's typeface of that family. */
public final class FontLoader {
    private FontLoader() {
    }

    public static void load(Context context, FontRequestSpec spec, TypefaceCallback callback) {
        callback.onFontLoaded(Typeface.create(spec.family, Typeface.NORMAL));
    }
}
