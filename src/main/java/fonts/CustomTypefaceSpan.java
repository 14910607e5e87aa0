/*
 * A text span that restyles the paint for both drawing and measuring, so the width used in layout
 * matches the glyphs that are drawn. Each pass builds a typeface from the paint's current typeface
 * plus the stored italic, weight and family through React Native's typeface utility, then sets
 * font feature settings and subpixel text. The getters report -1 as unset and substitute defaults.
 */
package fonts;

import com.facebook.react.views.text.ReactTypefaceUtils;

import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class CustomTypefaceSpan extends MetricAffectingSpan implements TextSpan {
    private final AssetManager assetManager;
    private final String familyName;
    private final String fontFeatureSettings;
    private final int italic;
    private final int weight;

    public CustomTypefaceSpan(int italic, int weight, String fontFeatureSettings, String familyName, AssetManager assetManager) {
        this.italic = italic;
        this.weight = weight;
        this.fontFeatureSettings = fontFeatureSettings;
        this.familyName = familyName;
        this.assetManager = assetManager;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // The raw fields, including any -1, go to the typeface utility; only the getters replace
        // -1 with defaults.
        applyFontSettings(textPaint, this.italic, this.weight, this.fontFeatureSettings, this.familyName, this.assetManager);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        // Must apply the same settings as drawing, or text would be measured with a different font
        // than it is drawn with.
        applyFontSettings(textPaint, this.italic, this.weight, this.fontFeatureSettings, this.familyName, this.assetManager);
    }

    public int getItalic() {
        int i = this.italic;
        if (i == -1) {
            return 0;
        }
        return i;
    }

    /**
     * For example, a weight of -1 reads as 400, while 700 passes through unchanged.
     */
    public int getWeight() {
        int i = this.weight;
        if (i == -1) {
            return 400;
        }
        return i;
    }

    public String getFamilyName() {
        return this.familyName;
    }

    public String getFontFeatureSettings() {
        return this.fontFeatureSettings;
    }

    private static void applyFontSettings(Paint paint, int italic, int weight, String fontFeatureSettings, String familyName, AssetManager assetManager) {
        // Starts from the paint's existing typeface, so these styles layer on top of whatever
        // typeface the paint already carries.
        Typeface typeface = ReactTypefaceUtils.applyStyles(paint.getTypeface(), italic, weight, familyName, assetManager);
        paint.setFontFeatureSettings(fontFeatureSettings);
        paint.setTypeface(typeface);
        // Subpixel text lets glyphs sit at fractional positions.
        paint.setSubpixelText(true);
    }
}
