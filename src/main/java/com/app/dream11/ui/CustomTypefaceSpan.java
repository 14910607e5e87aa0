/*
 * Text span that draws and measures its range with a given Typeface object rather than a family
 * name. Both state hooks call the same helper, so measuring and drawing use the same font and the
 * same faked styles.
 */
package com.app.dream11.ui;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class CustomTypefaceSpan extends TypefaceSpan {
    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface type) {
        // The family string goes to the parent, but the updates below use only the typeface field.
        super(family);
        typeface = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    /**
     * Applies a typeface to a Paint object, faking bold or italic where the paint's current
     * style has one that the given typeface lacks.
     */
    private static void applyTypeface(Paint paint, Typeface tf) {
        final int oldStyle;
        final Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // These are the style bits the paint had that tf lacks. A paint with BOLD_ITALIC (3) and
        // tf BOLD (1) gives 3 & ~1 = 2, so only italic is faked. A null old typeface gives 0 and
        // fakes nothing.
        final int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            // A negative skew slants the glyphs to the right to imitate italic.
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }
}
