/*
 * Reserves a blank box inside Android text. The span draws nothing but reports gapWidth as its
 * advance and gapHeight as its height above the baseline. The width field is only stored and
 * returned.
 */
package fonts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public class PlaceholderSpan extends ReplacementSpan implements TextSpan {
    private int width;
    private int gapWidth;
    private int gapHeight;

    public PlaceholderSpan(int width, int gapWidth, int gapHeight) {
        super();
        this.width = width;
        this.gapWidth = gapWidth;
        this.gapHeight = gapHeight;
    }

    public int getWidth() {
        return width;
    }

    public int getGapWidth() {
        return gapWidth;
    }

    public int getGapHeight() {
        return gapHeight;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = -gapHeight;
            fontMetricsInt.descent = 0;

            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = 0;
        }

        return gapWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float left, int top, int baseline, int bottom, Paint paint) {
        // Draw nothing
    }
}
