/*
 * A text span that draws and measures text with a given Typeface. The same routine serves both
 * paths, so measured widths match what is drawn. When the paint's current typeface has bold or
 * italic and the new one lacks them, the missing styles are simulated with fake bold and a skew.
 */
package com.alralin.ui.commons;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CustomTypefaceSpan extends TypefaceSpan {

    /**
     * A shared instance made through the byte-marker constructor; apply is static, so calls need
     * no instance.
     */
    public static final TypefaceApplier INSTANCE = new TypefaceApplier((byte) 0);
    private final Typeface typeface;

    public CustomTypefaceSpan(String family, Typeface newType) {
        super(family);
        Intrinsics.checkNotNullParameter(newType, "newType");
        typeface = newType;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        TypefaceApplier.apply((Paint) ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        TypefaceApplier.apply((Paint) paint, typeface);
    }

    public static final class TypefaceApplier {
        public static final void apply(Paint paint, Typeface typeface) {
            applyTypeface(paint, typeface);
        }

        private TypefaceApplier() {
        }

        private static void applyTypeface(Paint paint, Typeface typeface) {
            // A paint with no typeface counts as normal style (0), so nothing is faked.
            int oldStyle = 0;
            Typeface oldTypeface = paint.getTypeface();

            if (oldTypeface != null) {
                oldStyle = oldTypeface.getStyle();
            }

            // Fake the styles of the old typeface that the new one lacks
            int fakeStyle = oldStyle & ~typeface.getStyle();
            // Example: the old style is BOLD_ITALIC (3) and the new typeface is BOLD (1). Then 3 &
            // ~1 = 2, which is ITALIC only, so the skew is applied but fake bold is not.
            if ((fakeStyle & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }

            if ((fakeStyle & Typeface.ITALIC) != 0) {
                // A negative skew slants the glyphs to the right, like italic. These fake flags
                // are only ever turned on here, never reset.
                paint.setTextSkewX(-0.25F);
            }

            paint.setTypeface(typeface);
        }

        public TypefaceApplier(byte marker) {
            this();
        }
    }
}
